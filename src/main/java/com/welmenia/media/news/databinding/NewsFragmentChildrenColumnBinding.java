/*
 * Binds a layout whose StateLayout root holds a FrameLayout container and a ViewStub. bind finds
 * the container, reuses the root as stateLayout, then finds the stub. Any absent child stops
 * binding with an exception naming its ID.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentChildrenColumnBinding implements ViewBinding {

    @NonNull
    private final StateLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final StateLayout stateLayout;
    /**
     * A ViewStub removes itself from the hierarchy once it is inflated. bind must therefore run on
     * the tree before the stub is inflated, or the viewStub lookup fails and throws.
     */
    @NonNull
    public final ViewStub viewStub;

    private NewsFragmentChildrenColumnBinding(@NonNull StateLayout rootView,
        @NonNull FrameLayout container, @NonNull StateLayout stateLayout,
        @NonNull ViewStub viewStub) {
        this.rootView = rootView;
        this.container = container;
        this.stateLayout = stateLayout;
        this.viewStub = viewStub;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentChildrenColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentChildrenColumnBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root. If attachToParent is true
        // with a null parent, addView throws.
        View root = inflater.inflate(R.layout.news_fragment_children_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentChildrenColumnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The root stands in as stateLayout. This is a cast, not a lookup, so it sets no ID
            // and cannot break out. A root of another type throws ClassCastException.
            StateLayout stateLayout = (StateLayout) rootView;

            // The stub is looked up last. If the container is missing, this line never runs and
            // the error names container instead.
            id = R.id.viewStub;
            ViewStub viewStub = ViewBindings.findChildViewById(rootView, id);
            if (viewStub == null) {
                break missingId;
            }

            return new NewsFragmentChildrenColumnBinding((StateLayout) rootView, container,
                    stateLayout, viewStub);
        }
        // id holds whichever of the two looked-up IDs failed. For example, a present container but
        // missing stub yields the name of R.id.viewStub.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
