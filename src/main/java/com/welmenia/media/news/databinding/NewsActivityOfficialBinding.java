/*
 * Inflates the official list screen layout and holds its ConstraintLayout root along with a
 * RecyclerView, a SmartRefreshLayout, a StateLayout and a TitleBar. Both inflate overloads funnel
 * into bind, which resolves the four children by ID in declaration order. If any child is absent,
 * bind throws an exception naming that ID, so a caller either gets a binding with every field set
 * or no binding at all. Screen code keeps the instance and reaches the list, the refresh
 * container, the state switcher and the title bar through its fields.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityOfficialBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Reachable only from bind, which supplies views it has already checked for null.
     */
    private NewsActivityOfficialBinding(@NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
        @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityOfficialBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, which gives a detached root with no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityOfficialBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always done by hand below, so bind always receives the layout root and
        // never the parent.
        View root = inflater.inflate(R.layout.news_activity_official, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityOfficialBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup updates id before the search. If, say, stateLayout is missing, the break
        // leaves id as R.id.stateLayout. recyclerView and refreshLayout have already been found by
        // then, and titleBar is never searched for.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // This cast fails with ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new NewsActivityOfficialBinding((ConstraintLayout) rootView, recyclerView,
                refreshLayout, stateLayout, titleBar);
        }
        // Runs only after a break and resolves the last id tried into a readable resource name for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
