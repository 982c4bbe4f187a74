/*
 * Maps the news_fragment_topic_no_tab layout onto one object holding its FrameLayout root and 22
 * typed child views. Callers start from either inflate overload, which loads the layout detached,
 * optionally adds it to a parent and then calls bind. Code that already holds the inflated view
 * calls bind directly. bind resolves the children one at a time in a fixed order. It either
 * constructs the binding from all of them or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicNoTabBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved from its own id, separately from ivBack, so the two fields are distinct views.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final AppCompatImageView blankCollect;

  @NonNull
  public final LinearLayoutCompat buttonBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final AppCompatImageView collect;

  @NonNull
  public final ConstraintLayout flActivity;

  /**
   * flBack, flCollect and flShare share the BLFrameLayout type, while flCollectRoot is a plain
   * FrameLayout and flActivity a ConstraintLayout.
   */
  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final AppCompatImageView share;

  /**
   * Here the state layout is a child found by id, not the root as in the topic list binding, so it
   * differs from getRoot().
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topicPageTitleLayout;

  /**
   * Private so that instances come only from bind, which passes each argument only after its
   * lookup returned non-null. Arguments are stored exactly as given.
   */
  private NewsFragmentTopicNoTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankCollect, @NonNull LinearLayoutCompat buttonBarLayout,
      @NonNull CollapsingToolbarLayout collapse, @NonNull AppCompatImageView collect,
      @NonNull ConstraintLayout flActivity, @NonNull BLFrameLayout flBack,
      @NonNull BLFrameLayout flCollect, @NonNull FrameLayout flCollectRoot,
      @NonNull BLFrameLayout flShare, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivHeader,
      @NonNull AppCompatImageView ivShare, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull JudgeNestedScrollView scrollView,
      @NonNull AppCompatImageView share, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView titleBarView, @NonNull AppCompatTextView titleView,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topicPageTitleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.blankCollect = blankCollect;
    this.buttonBarLayout = buttonBarLayout;
    this.collapse = collapse;
    this.collect = collect;
    this.flActivity = flActivity;
    this.flBack = flBack;
    this.flCollect = flCollect;
    this.flCollectRoot = flCollectRoot;
    this.flShare = flShare;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivShare = ivShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.share = share;
    this.stateLayout = stateLayout;
    this.titleBarView = titleBarView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.topicPageTitleLayout = topicPageTitleLayout;
  }

  /**
   * Returns the same view that was handed to bind, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTopicNoTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicNoTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attachment is always deferred to the
    // explicit addView below, and bind runs on the inflated root either way.
    View root = inflater.inflate(R.layout.news_fragment_topic_no_tab, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a call with attachToParent true and a null parent throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTopicNoTabBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id left in `id` for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the earliest
      // one. For example, if both back and toolbar are missing, the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blank_collect;
      AppCompatImageView blankCollect = ViewBindings.findChildViewById(rootView, id);
      if (blankCollect == null) {
        break missingId;
      }

      id = R.id.buttonBarLayout;
      LinearLayoutCompat buttonBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarLayout == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.fl_activity;
      // findChildViewById returns whatever type the assignment expects without checking it. If the
      // layout changes a widget's class, the failure surfaces here as ClassCastException rather
      // than as the missing-view error.
      ConstraintLayout flActivity = ViewBindings.findChildViewById(rootView, id);
      if (flActivity == null) {
        break missingId;
      }

      id = R.id.fl_back;
      BLFrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      BLFrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_collect_root;
      FrameLayout flCollectRoot = ViewBindings.findChildViewById(rootView, id);
      if (flCollectRoot == null) {
        break missingId;
      }

      id = R.id.fl_share;
      BLFrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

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

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      // If the view found under stateLayout is not a StateLayout, this assignment throws
      // ClassCastException.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topic_page_title_layout;
      LinearLayout topicPageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicPageTitleLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a FrameLayout. Any other root type
      // throws ClassCastException even though every child was found.
      return new NewsFragmentTopicNoTabBinding((FrameLayout) rootView, back, blankCollect,
          buttonBarLayout, collapse, collect, flActivity, flBack, flCollect, flCollectRoot, flShare,
          ivBack, ivHeader, ivShare, recyclerView, refreshLayout, scrollView, share, stateLayout,
          titleBarView, titleView, toolbar, topicPageTitleLayout);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    // getResourceName turns that id into its full package:type/entry name, so the message points
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
