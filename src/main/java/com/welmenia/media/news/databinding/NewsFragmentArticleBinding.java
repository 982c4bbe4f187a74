/*
 * Gives typed access to an article screen layout rooted at a FrameLayout: a layer button, two
 * linear containers, a gesture list, its refresh wrapper and a state layout. inflate creates the
 * view tree and hands it to bind. bind checks the six children in a fixed order and stops at the
 * first one that is absent, so the exception always names the earliest missing view in that order.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.recycleview.GestureRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * All seven references are final and non-null once constructed, so code holding an instance never
 * has to re-check for missing views.
 */
public final class NewsFragmentArticleBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final AppCompatImageView btnLayerMultiple;
    @NonNull
    public final LinearLayout layerMultipleSubItems;
    @NonNull
    public final LinearLayout llMultiple;
    @NonNull
    public final GestureRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;

    private NewsFragmentArticleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView btnLayerMultiple,
        @NonNull LinearLayout layerMultipleSubItems, @NonNull LinearLayout llMultiple,
        @NonNull GestureRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.btnLayerMultiple = btnLayerMultiple;
        this.layerMultipleSubItems = layerMultipleSubItems;
        this.llMultiple = llMultiple;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout attributes on the root are not turned into layout
        // params until the view is later added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, because with attachment it would return the
        // parent instead of this layout's root. Any attaching is done by the explicit addView
        // below, so bind always receives the layout root.
        View root = inflater.inflate(R.layout.news_fragment_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentArticleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView and returns null
            // instead of throwing when no view has the ID. The null check that follows turns that
            // into the named error below.
            id = R.id.btn_layer_multiple;
            AppCompatImageView btnLayerMultiple = ViewBindings.findChildViewById(rootView, id);
            if (btnLayerMultiple == null) {
                break missingId;
            }

            id = R.id.layer_multiple_sub_items;
            LinearLayout layerMultipleSubItems = ViewBindings.findChildViewById(rootView, id);
            if (layerMultipleSubItems == null) {
                break missingId;
            }

            id = R.id.ll_multiple;
            LinearLayout llMultiple = ViewBindings.findChildViewById(rootView, id);
            if (llMultiple == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            GestureRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stateLayout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // This line runs only after all six lookups succeeded. The cast requires the layout
            // root to be a FrameLayout.
            return new NewsFragmentArticleBinding((FrameLayout) rootView, btnLayerMultiple,
                layerMultipleSubItems, llMultiple, recyclerView, refreshLayout, stateLayout);
        }
        // getResourceName maps the failed ID back to its full resource name, which goes into the
        // NullPointerException message. An ID with no resource entry would make this call throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
