/*
 * Binds the topic-children layout, a FrameLayout root, to typed final fields for twenty child
 * views. These include two StateLayouts, a SmartRefreshLayout, a NestedScrollView, a RecyclerView,
 * several BLFrameLayout containers and several image views. inflate inflates the layout, attaches
 * it to parent only on request, and hands the root to bind. bind searches for each child in a
 * fixed order, stops at the first one absent and throws NullPointerException naming it. Otherwise
 * it casts the root and returns a holder whose fields are all final.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicChildrenBinding implements ViewBinding {
  /**
   * The root, reachable only through getRoot. No child field refers to it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * A separate view from back, under its own id blank_back. bind requires both to exist.
   */
  @NonNull
  public final AppCompatImageView blankBack;

  @NonNull
  public final AppCompatImageView blankCollect;

  @NonNull
  public final AppCompatImageView blankShare;

  @NonNull
  public final AppCompatImageView collect;

  @NonNull
  public final RecyclerView customBottomView;

  @NonNull
  public final LinearLayout customTitleBar;

  @NonNull
  public final LinearLayout customTopView;

  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  /**
   * Must be a RoundCornerImageView under iv_top. The assignment in bind casts, so another class
   * throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView ivTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatImageView share;

  /**
   * stateLayout and stateLayoutList are two distinct views under ids stateLayout and
   * state_layout_list, and bind requires both.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutList;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind after all twenty lookups have succeeded.
   */
  private NewsFragmentTopicChildrenBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankBack, @NonNull AppCompatImageView blankCollect,
      @NonNull AppCompatImageView blankShare, @NonNull AppCompatImageView collect,
      @NonNull RecyclerView customBottomView, @NonNull LinearLayout customTitleBar,
      @NonNull LinearLayout customTopView, @NonNull BLFrameLayout flBack,
      @NonNull BLFrameLayout flCollect, @NonNull FrameLayout flCollectRoot,
      @NonNull BLFrameLayout flShare, @NonNull RoundCornerImageView ivTop,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scroll,
      @NonNull AppCompatImageView share, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutList, @NonNull AppCompatTextView topTitle,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.blankBack = blankBack;
    this.blankCollect = blankCollect;
    this.blankShare = blankShare;
    this.collect = collect;
    this.customBottomView = customBottomView;
    this.customTitleBar = customTitleBar;
    this.customTopView = customTopView;
    this.flBack = flBack;
    this.flCollect = flCollect;
    this.flCollectRoot = flCollectRoot;
    this.flShare = flShare;
    this.ivTop = ivTop;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.share = share;
    this.stateLayout = stateLayout;
    this.stateLayoutList = stateLayoutList;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTopicChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is fixed to false, so the addView below is the only attach.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.news_fragment_topic_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTopicChildrenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break from any check below jumps past the return to the exception, with id naming the view
    // whose lookup returned null. Later views are not searched.
    missingId: {
      id = R.id.back;
      // The assignment casts the lookup result to ImageView. A view of another class under this id
      // throws ClassCastException instead of reaching the missing-view report.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blank_back;
      AppCompatImageView blankBack = ViewBindings.findChildViewById(rootView, id);
      if (blankBack == null) {
        break missingId;
      }

      id = R.id.blank_collect;
      AppCompatImageView blankCollect = ViewBindings.findChildViewById(rootView, id);
      if (blankCollect == null) {
        break missingId;
      }

      id = R.id.blank_share;
      AppCompatImageView blankShare = ViewBindings.findChildViewById(rootView, id);
      if (blankShare == null) {
        break missingId;
      }

      id = R.id.collect;
      AppCompatImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.custom_bottom_view;
      RecyclerView customBottomView = ViewBindings.findChildViewById(rootView, id);
      if (customBottomView == null) {
        break missingId;
      }

      id = R.id.custom_title_bar;
      LinearLayout customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      // custom_top_view is bound as a LinearLayout here. The view under this id must be a
      // LinearLayout or a subclass, or the assignment throws ClassCastException.
      id = R.id.custom_top_view;
      LinearLayout customTopView = ViewBindings.findChildViewById(rootView, id);
      if (customTopView == null) {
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

      id = R.id.iv_top;
      RoundCornerImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Here refreshLayout is looked up as a descendant of the root. The search binding, by
      // contrast, uses the root itself as its refreshLayout.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_layout_list;
      StateLayout stateLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutList == null) {
        break missingId;
      }

      id = R.id.top_title;
      AppCompatTextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after every lookup has succeeded. A root of
      // another class throws ClassCastException rather than the missing-view error.
      return new NewsFragmentTopicChildrenBinding((FrameLayout) rootView, back, blankBack,
          blankCollect, blankShare, collect, customBottomView, customTitleBar, customTopView, flBack,
          flCollect, flCollectRoot, flShare, ivTop, refreshLayout, scroll, share, stateLayout,
          stateLayoutList, topTitle, tvTitle);
    }
    // Reached only via break. getResourceName turns id into its full package:type/name resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
