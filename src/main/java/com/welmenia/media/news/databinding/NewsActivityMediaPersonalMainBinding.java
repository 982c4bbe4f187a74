/*
 * Binds the views of the news_activity_media_personal_main layout into one object whose public
 * final fields hold its named children. Either inflate overload inflates that layout and passes
 * the root to bind, which may also be called on a root inflated elsewhere. bind looks up
 * twenty-seven children by id in a fixed order and constructs the object only when every one is
 * found, so no field is null afterward. The root must be a StateLayout and doubles as the
 * stateLayout field, while a missing child or a child of the wrong type makes bind throw instead
 * of returning.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Only bind creates instances, since the constructor is private, which keeps all twenty-eight
 * public view fields non-null.
 */
public final class NewsActivityMediaPersonalMainBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value of getRoot; the stateLayout field refers to this
   * same object.
   */
  @NonNull
  private final StateLayout rootView;

  /**
   * Looked up with R.id.app_bar_layout; several fields here carry camel-case names for snake-case
   * ids, so an error message names the id, not the field.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivHeaderRe;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llCount;

  @NonNull
  public final LinearLayoutCompat llTitleLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Filled by casting the root, not by an id lookup, so it is always identical to rootView.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SpannableTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvExposureNum;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final AppCompatTextView tvGrade;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  /**
   * Typed as plain View, so any widget carrying this id passes without a type check; the same
   * holds for viewTabDivider.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewTabDivider;

  /**
   * Stores its arguments unchanged without checks; bind has already confirmed each one is
   * non-null.
   */
  private NewsActivityMediaPersonalMainBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleImageView avatar,
      @NonNull CollapsingToolbarLayout collapse, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatImageView ivHeaderRe, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llCount,
      @NonNull LinearLayoutCompat llTitleLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull SlidingTabLayout tabLayout,
      @NonNull CircleImageView titleBarHeader, @NonNull AppCompatTextView titleBarView,
      @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull SpannableTextView tvDescribe,
      @NonNull AppCompatTextView tvExposureNum, @NonNull AppCompatTextView tvFansNum,
      @NonNull FollowView tvFollow, @NonNull AppCompatTextView tvGrade,
      @NonNull AppCompatTextView tvIp, @NonNull AppCompatTextView tvLikeNum, @NonNull View view,
      @NonNull ViewPager viewPager, @NonNull View viewTabDivider) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.collapse = collapse;
    this.coordinator = coordinator;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivHeaderRe = ivHeaderRe;
    this.ivShare = ivShare;
    this.llContent = llContent;
    this.llCount = llCount;
    this.llTitleLayout = llTitleLayout;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleBarView = titleBarView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvDescribe = tvDescribe;
    this.tvExposureNum = tvExposureNum;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvGrade = tvGrade;
    this.tvIp = tvIp;
    this.tvLikeNum = tvLikeNum;
    this.view = view;
    this.viewPager = viewPager;
    this.viewTabDivider = viewTabDivider;
  }

  /**
   * Returns the StateLayout root, the view to attach when inflate was told not to attach.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no container layout params and is not attached; the caller
   * must place getRoot() itself.
   */
  @NonNull
  public static NewsActivityMediaPersonalMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMediaPersonalMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachment stays false lets LayoutInflater build the root's layout
    // params from it; a true attachToParent then adds the root with addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_activity_media_personal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search through the root's children, never the root itself, so the root's own id cannot
   * satisfy any of them and a root that is not a ViewGroup fails on app_bar_layout, the first id
   * tried. A child found with the expected id but another type throws ClassCastException at its
   * assignment; only view and viewTabDivider accept any type.
   */
  @NonNull
  public static NewsActivityMediaPersonalMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block gives all failed lookups one exit to the error path below, and id always
    // holds the id currently being looked up. Example: if app_bar_layout, avatar and collapse
    // exist but coordinator does not, id is R.id.coordinator at the break and the message names
    // coordinator, whatever else is missing later.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_header_re;
      AppCompatImageView ivHeaderRe = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderRe == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayoutCompat llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayoutCompat llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // A cast, not a lookup: a root that is not a StateLayout throws ClassCastException here,
      // after the first twelve children were found.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      SpannableTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_exposure_num;
      AppCompatTextView tvExposureNum = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureNum == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      AppCompatTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      AppCompatTextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.view;
      // The field name view matches its id, so a failure here reports the id view.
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

      // Every local is non-null here, because each lookup above either succeeded or left the
      // block.
      return new NewsActivityMediaPersonalMainBinding((StateLayout) rootView, appBarLayout, avatar,
          collapse, coordinator, ivBack, ivHeader, ivHeaderRe, ivShare, llContent, llCount,
          llTitleLayout, refreshLayout, stateLayout, tabLayout, titleBarHeader, titleBarView,
          titleView, toolbar, tvDescribe, tvExposureNum, tvFansNum, tvFollow, tvGrade, tvIp,
          tvLikeNum, view, viewPager, viewTabDivider);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full
    // package:type/entry name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
