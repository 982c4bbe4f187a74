/*
 * Wraps a channel screen layout whose root is itself a StateLayout, holding its containers, a
 * bottom frame, a TV player and a tab bar. bind looks up seven children in order and reuses the
 * root as the stateLayout field. It throws a NullPointerException that names the first child ID it
 * cannot find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.CommonTabLayout;

/**
 * rootView and stateLayout hold the same object, so getRoot() and stateLayout can be used
 * interchangeably.
 */
public final class NewsFragmentChannelBinding implements ViewBinding {

    @NonNull
    private final StateLayout rootView;
    @NonNull
    public final FrameLayout channelContainer;
    @NonNull
    public final LinearLayoutCompat channelLl;
    @NonNull
    public final FrameLayout frBottom;
    @NonNull
    public final LinearLayoutCompat liAll;
    @NonNull
    public final TVPlayer player;
    @NonNull
    public final FrameLayout programContainer;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final CommonTabLayout tabLayout;

    private NewsFragmentChannelBinding(@NonNull StateLayout rootView, @NonNull FrameLayout channelContainer,
        @NonNull LinearLayoutCompat channelLl, @NonNull FrameLayout frBottom,
        @NonNull LinearLayoutCompat liAll, @NonNull TVPlayer player,
        @NonNull FrameLayout programContainer, @NonNull StateLayout stateLayout,
        @NonNull CommonTabLayout tabLayout) {
        this.rootView = rootView;
        this.channelContainer = channelContainer;
        this.channelLl = channelLl;
        this.frBottom = frBottom;
        this.liAll = liAll;
        this.player = player;
        this.programContainer = programContainer;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentChannelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that the returned view is the layout root. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.news_fragment_channel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentChannelBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves its ID in id before the break. For example, if everything
        // through program_container is found but tabLayout is missing, id ends as R.id.tabLayout.
        missingId: {
            id = R.id.channel_container;
            FrameLayout channelContainer = ViewBindings.findChildViewById(rootView, id);
            if (channelContainer == null) {
                break missingId;
            }

            id = R.id.channel_ll;
            LinearLayoutCompat channelLl = ViewBindings.findChildViewById(rootView, id);
            if (channelLl == null) {
                break missingId;
            }

            id = R.id.fr_bottom;
            FrameLayout frBottom = ViewBindings.findChildViewById(rootView, id);
            if (frBottom == null) {
                break missingId;
            }

            id = R.id.li_all;
            LinearLayoutCompat liAll = ViewBindings.findChildViewById(rootView, id);
            if (liAll == null) {
                break missingId;
            }

            id = R.id.player;
            TVPlayer player = ViewBindings.findChildViewById(rootView, id);
            if (player == null) {
                break missingId;
            }

            id = R.id.program_container;
            FrameLayout programContainer = ViewBindings.findChildViewById(rootView, id);
            if (programContainer == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById looks only
            // beneath the root. There is no ID assignment here, so this step can never lead to the
            // missing-ID path, though a root of another type throws ClassCastException.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.tabLayout;
            CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as stateLayout.
            return new NewsFragmentChannelBinding((StateLayout) rootView, channelContainer,
                channelLl, frBottom, liAll, player, programContainer, stateLayout, tabLayout);
        }
        // Only the first missing view is reported; views later in the order are never checked once
        // one lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
