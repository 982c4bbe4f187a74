/*
 * Binds a column screen rooted at a StateLayout, holding a divider, a tab bar, a "more" icon, a
 * tab container and a ViewPager. bind resolves five children in a fixed order and reuses the root
 * as stateLayout. The first child it cannot find is named in a NullPointerException.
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
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.sctvcloud.dsltablayout.DslTabLayout;

public final class NewsFragmentColumnBinding implements ViewBinding {

    @NonNull
    private final StateLayout rootView;
    /**
     * The divider is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final DslTabLayout dslTabLayout;
    @NonNull
    public final AppCompatImageView ivMore;
    @NonNull
    public final StateLayout stateLayout;
    /**
     * Unlike the viewstub layout, where tabLayoutRoot is the root itself, here it is a child
     * ConstraintLayout found by ID beneath the StateLayout root.
     */
    @NonNull
    public final ConstraintLayout tabLayoutRoot;
    @NonNull
    public final ViewPager viewPager;

    private NewsFragmentColumnBinding(@NonNull StateLayout rootView, @NonNull View divider,
        @NonNull DslTabLayout dslTabLayout, @NonNull AppCompatImageView ivMore,
        @NonNull StateLayout stateLayout, @NonNull ConstraintLayout tabLayoutRoot,
        @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.dslTabLayout = dslTabLayout;
        this.ivMore = ivMore;
        this.stateLayout = stateLayout;
        this.tabLayoutRoot = tabLayoutRoot;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentColumnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the StateLayout root; the explicit addView then
        // attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.news_fragment_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentColumnBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives a single exit for all five lookups. Whichever one returns null
        // leaves its ID in id for the error message.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dslTabLayout;
            DslTabLayout dslTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (dslTabLayout == null) {
                break missingId;
            }

            id = R.id.iv_more;
            AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            // The stateLayout field is the root itself. A cast is used because findChildViewById
            // never matches the root, and this step sets no ID.
            StateLayout stateLayout = (StateLayout) rootView;

            // tabLayoutRoot must be a descendant of the root. If it is missing, id becomes
            // R.id.tabLayoutRoot and viewPager is never looked up.
            id = R.id.tabLayoutRoot;
            ConstraintLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (tabLayoutRoot == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView and stateLayout are passed the same object.
            return new NewsFragmentColumnBinding((StateLayout) rootView, divider, dslTabLayout,
                    ivMore, stateLayout, tabLayoutRoot, viewPager);
        }
        // The order of the checks decides which name appears. If both iv_more and viewPager are
        // missing, only iv_more is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
