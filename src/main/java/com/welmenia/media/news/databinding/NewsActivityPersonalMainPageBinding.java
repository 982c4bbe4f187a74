/*
 * Inflates the personal main-page layout, whose root is a StateLayout, and exposes eleven views
 * found inside it, including an avatar, back and share icons, a tab strip, a follow control, a
 * name label and a ViewPager. bind checks ten of these children by ID in declaration order and
 * throws an exception naming the first one it cannot find. The stateLayout field is not looked up
 * at all: it is the root view itself, so it and getRoot return the same object. Callers keep the
 * binding and work through its fields, for example pairing tabLayout with viewPager or switching
 * states on stateLayout.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class NewsActivityPersonalMainPageBinding implements ViewBinding {
    /**
     * The root is a StateLayout, not a generic container, so getRoot gives callers the
     * state-switching API directly.
     */
    @NonNull
    private final StateLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final AppCompatImageView ivShare;

    /**
     * This holds the same object as rootView, because bind assigns the root here rather than
     * searching by ID.
     */
    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final FollowView tvFollow;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Typed only as View, so only View methods are available through it without a cast. The same
     * is true of viewTabDivider.
     */
    @NonNull
    public final View view;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final View viewTabDivider;

    /**
     * Private; instances come only from bind, after every looked-up child has been found.
     */
    private NewsActivityPersonalMainPageBinding(@NonNull StateLayout rootView,
        @NonNull CircleImageView avatar, @NonNull FrameLayout flTop,
        @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivShare,
        @NonNull StateLayout stateLayout, @NonNull SlidingTabLayout tabLayout,
        @NonNull FollowView tvFollow, @NonNull AppCompatTextView tvName, @NonNull View view,
        @NonNull ViewPager viewPager, @NonNull View viewTabDivider) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.flTop = flTop;
        this.ivBack = ivBack;
        this.ivShare = ivShare;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
        this.view = view;
        this.viewPager = viewPager;
        this.viewTabDivider = viewTabDivider;
    }

    @NonNull
    @Override
    public StateLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsActivityPersonalMainPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent. The caller must install the root, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsActivityPersonalMainPageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view, so the value passed to bind is always the
        // StateLayout root and never the parent.
        View root = inflater.inflate(R.layout.news_activity_personal_main_page, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsActivityPersonalMainPageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so a break leaves it naming the missing view. For example,
        // if tv_follow is absent, avatar, fl_top, iv_back, iv_share and tabLayout have already
        // been found, and id equals R.id.tv_follow.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.fl_top;
            FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
            if (flTop == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // This is not a search by ID, so it cannot trigger the missing-view exception. It
            // throws ClassCastException instead if the layout root is not a StateLayout. id still
            // holds R.id.iv_share here, but it is overwritten before the next lookup.
            StateLayout stateLayout = (StateLayout) rootView;

            id = R.id.tabLayout;
            SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_follow;
            FollowView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // A child with the ID view is required. Because its type is plain View, any kind of
            // view with that ID satisfies it.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.view_tab_divider;
            View viewTabDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewTabDivider == null) {
                break missingId;
            }

            // The root is cast again here. Both the rootView and stateLayout arguments therefore
            // point to the same StateLayout.
            return new NewsActivityPersonalMainPageBinding((StateLayout) rootView, avatar, flTop,
                ivBack, ivShare, stateLayout, tabLayout, tvFollow, tvName, view, viewPager,
                viewTabDivider);
        }
        // Reached only through a break. getResourceName gives the full resource name of the ID
        // that failed, so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
