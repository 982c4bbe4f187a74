/*
 * Binds a list screen rooted at a StateLayout, holding a RecyclerView and a pull-to-refresh
 * layout. bind resolves the list, then the refresh layout, reuses the root as stateLayout, and
 * throws naming the first child not found.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * rootView and stateLayout always hold the same StateLayout, so either one can be used to reach
 * the root.
 */
public final class NewsFragmentCommonRecycleviewBinding implements ViewBinding {

    @NonNull
    private final StateLayout rootView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;

    private NewsFragmentCommonRecycleviewBinding(@NonNull StateLayout rootView,
        @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved into layout params until
        // the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentCommonRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so the returned view is the layout's own root
        // rather than the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.news_fragment_common_recycleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentCommonRecycleviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The list is checked first. If it is missing, id = R.id.recycleView and the refresh
            // layout is never looked up.
            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is reused through a cast, because findChildViewById does not match the
            // root. A root of another type throws ClassCastException, not the named error.
            StateLayout stateLayout = (StateLayout) rootView;

            return new NewsFragmentCommonRecycleviewBinding((StateLayout) rootView, recycleView,
                refreshLayout, stateLayout);
        }
        // The message names the last ID assigned before the failure: R.id.recycleView or
        // R.id.refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
