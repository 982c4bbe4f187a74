/*
 * Binds a fragment layout whose only required child is a ViewPager2 with the id recyclerView.
 * inflate builds the tree and passes it to bind, which looks that child up, throws a
 * NullPointerException naming the id if it is absent, and casts the root to FrameLayout.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.video.R;

public final class VideoFragmentTiktokBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 recyclerView;

    private VideoFragmentTiktokBinding(@NonNull FrameLayout rootView,
                                       @NonNull ViewPager2 recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoFragmentTiktokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoFragmentTiktokBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that the returned view is the layout root rather
        // than parent, then adds it to parent by hand; parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.video_fragment_tiktok, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoFragmentTiktokBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block; a failed lookup throws right
        // away.
        int id = R.id.recyclerView;
        ViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast fails if the layout root is not a FrameLayout.
        return new VideoFragmentTiktokBinding((FrameLayout) rootView, recyclerView);
    }
}
