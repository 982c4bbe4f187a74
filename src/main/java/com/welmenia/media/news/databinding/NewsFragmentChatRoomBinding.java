/*
 * Binds a chat room layout whose root is a StateLayout holding one RecyclerView. bind needs only
 * the recycleView lookup to succeed, then reuses the root as the stateLayout field and returns the
 * holder.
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

/**
 * rootView and stateLayout are the same instance, so getRoot() returns the state layout.
 */
public final class NewsFragmentChatRoomBinding implements ViewBinding {

    @NonNull
    private final StateLayout rootView;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final StateLayout stateLayout;

    private NewsFragmentChatRoomBinding(@NonNull StateLayout rootView, @NonNull RecyclerView recycleView,
        @NonNull StateLayout stateLayout) {
        this.rootView = rootView;
        this.recycleView = recycleView;
        this.stateLayout = stateLayout;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the result is its own root. Attaching happens by
        // addView, which requires a non-null parent.
        View root = inflater.inflate(R.layout.news_fragment_chat_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentChatRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only lookup that can fail here. If it fails, id still equals
            // R.id.recycleView and the error message names that view.
            id = R.id.recycleView;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // The root is reused through a cast instead of a lookup, because findChildViewById
            // does not match the root itself. A root that is not a StateLayout throws
            // ClassCastException.
            StateLayout stateLayout = (StateLayout) rootView;

            return new NewsFragmentChatRoomBinding((StateLayout) rootView, recycleView, stateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
