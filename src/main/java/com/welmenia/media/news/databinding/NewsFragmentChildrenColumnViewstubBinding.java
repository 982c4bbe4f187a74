/*
 * Binds a layout whose ConstraintLayout root holds a sliding tab bar and a ViewPager. The root is
 * also exposed as tabLayoutRoot. bind finds the tab bar, reuses the root, then finds the pager,
 * and throws naming the first child it cannot resolve.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

/**
 * rootView and tabLayoutRoot are the same ConstraintLayout, so getRoot() == tabLayoutRoot.
 */
public final class NewsFragmentChildrenColumnViewstubBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ConstraintLayout tabLayoutRoot;
    @NonNull
    public final ViewPager viewPager;

    private NewsFragmentChildrenColumnViewstubBinding(@NonNull ConstraintLayout rootView,
        @NonNull SlidingTabLayout tabLayout, @NonNull ConstraintLayout tabLayoutRoot,
        @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.tabLayoutRoot = tabLayoutRoot;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsFragmentChildrenColumnViewstubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsFragmentChildrenColumnViewstubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the view returned is its ConstraintLayout
        // root. Attaching via addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.news_fragment_children_column_viewstub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsFragmentChildrenColumnViewstubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // findChildViewById searches only below the root. The tab bar must therefore be a
            // descendant with this ID, or binding stops here with id = R.id.tabLayout.
            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // tabLayoutRoot is taken from the root by a cast, since a child search would not match
            // the root itself. No ID is set here, so a failure at this point is a
            // ClassCastException, not the named error.
            ConstraintLayout tabLayoutRoot = (ConstraintLayout) rootView;

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Both rootView and tabLayoutRoot receive the same object.
            return new NewsFragmentChildrenColumnViewstubBinding((ConstraintLayout) rootView,
                tabLayout, tabLayoutRoot, viewPager);
        }
        // Only the two looked-up views can produce this message; a root of the wrong type fails
        // earlier with a cast exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
