/*
 * Binds a course screen rooted at a StateLayout, holding a RecyclerView, its refresh wrapper and a
 * list video player. bind looks up the list, then the refresh layout, reuses the root as
 * stateLayout, then finds the player. A missing child stops it with an exception naming that ID.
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
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The video player is a child of the same StateLayout as the list. It is bound last, so a layout
 * lacking it fails only after the list and refresh layout were found.
 */
public final class NewsFragmentCourseBinding implements ViewBinding {

    @NonNull
    private final StateLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final ListVideoPlayer videoPlayer;

    private NewsFragmentCourseBinding(@NonNull StateLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull StateLayout stateLayout, @NonNull ListVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateLayout = stateLayout;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params stay unresolved until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives the layout root rather than a parent. If
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.news_fragment_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentCourseBinding bind(@NonNull View rootView) {
        int id;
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

            // stateLayout is the root itself. This step sets no ID, so a failure here is a
            // ClassCastException rather than the missing-view error.
            StateLayout stateLayout = (StateLayout) rootView;

            // The ID is set before the lookup, so a missing player leaves id = R.id.video_player
            // for the error message.
            id = R.id.video_player;
            ListVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The root object is passed twice, as rootView and as stateLayout.
            return new NewsFragmentCourseBinding((StateLayout) rootView, recyclerView, refreshLayout,
                    stateLayout, videoPlayer);
        }
        // Only the three looked-up children can appear in this message. For example, a found list
        // with a missing refresh layout reports R.id.refreshLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
