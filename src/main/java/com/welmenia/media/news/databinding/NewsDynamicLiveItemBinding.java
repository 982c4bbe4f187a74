/*
 * Builds a typed holder for a live-item layout whose root is a ConstraintLayout, so callers reach
 * its control icon and rounded image as fields instead of repeating lookups. Both inflate
 * overloads end in bind, which resolves each child by ID and then either builds the holder or
 * throws an exception naming the first view it could not find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

/**
 * Instances cannot change once built, and the constructor is private, so the static bind method is
 * the only way to wrap an existing view tree.
 */
public final class NewsDynamicLiveItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView ivControl;
    @NonNull
    public final RoundCornerImageView ivImage;

    private NewsDynamicLiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivControl,
        @NonNull RoundCornerImageView ivImage) {
        this.rootView = rootView;
        this.ivControl = ivControl;
        this.ivImage = ivImage;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDynamicLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDynamicLiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the parent's type, but
        // attachment is left false so that inflate returns the layout's own root. If
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.news_dynamic_live_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDynamicLiveItemBinding bind(@NonNull View rootView) {
        int id;
        // If any lookup fails, control breaks out of this labelled block with id still holding the
        // ID that failed. For example, if iv_control is found but iv_image is not, id stays
        // R.id.iv_image and the error message names that view.
        missingId: {
            id = R.id.iv_control;
            AppCompatImageView ivControl = ViewBindings.findChildViewById(rootView, id);
            if (ivControl == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // This line is reached only when both children were found. The cast requires the
            // layout root to be a ConstraintLayout; any other root type throws ClassCastException.
            return new NewsDynamicLiveItemBinding((ConstraintLayout) rootView, ivControl, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
