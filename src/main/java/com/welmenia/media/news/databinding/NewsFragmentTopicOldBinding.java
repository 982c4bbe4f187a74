/*
 * Binds the twenty-one children of the news_fragment_topic_old layout, plus its FrameLayout root,
 * to typed public fields. The two inflate overloads create the layout and feed the root to bind.
 * bind can also wrap a view tree inflated elsewhere. It looks each id up below the root, stops at
 * the first one not found, and otherwise passes every view to the private constructor. The
 * resulting object only holds these references; getRoot returns the root.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is non-null once an instance exists, because the constructor is reachable
 * only after all lookups in bind succeed.
 */
public final class NewsFragmentTopicOldBinding implements ViewBinding {
  /**
   * getRoot narrows the ViewBinding return type to FrameLayout, matching the cast applied in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView back;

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
  public final FrameLayout customSticky;

  @NonNull
  public final LinearLayout customTitleBar;

  @NonNull
  public final LinearLayoutCompat customTopView;

  /**
   * flBack, flCollect and flShare are BLFrameLayout while flCollectRoot is a plain FrameLayout;
   * the declared types must match the layout, or the lookups in bind will not yield the expected
   * classes.
   */
  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  /**
   * Declared as RoundCornerImageView, so callers get that subclass directly rather than a plain
   * ImageView.
   */
  @NonNull
  public final RoundCornerImageView ivTop;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; the long parameter list follows the field order, and bind passes its locals in the
   * same order.
   */
  private NewsFragmentTopicOldBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankBack, @NonNull AppCompatImageView blankCollect,
      @NonNull AppCompatImageView blankShare, @NonNull AppCompatImageView collect,
      @NonNull RecyclerView customBottomView, @NonNull FrameLayout customSticky,
      @NonNull LinearLayout customTitleBar, @NonNull LinearLayoutCompat customTopView,
      @NonNull BLFrameLayout flBack, @NonNull BLFrameLayout flCollect,
      @NonNull FrameLayout flCollectRoot, @NonNull BLFrameLayout flShare,
      @NonNull RoundCornerImageView ivTop, @NonNull RecyclerView rec,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scroll,
      @NonNull AppCompatImageView share, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView topTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.blankBack = blankBack;
    this.blankCollect = blankCollect;
    this.blankShare = blankShare;
    this.collect = collect;
    this.customBottomView = customBottomView;
    this.customSticky = customSticky;
    this.customTitleBar = customTitleBar;
    this.customTopView = customTopView;
    this.flBack = flBack;
    this.flCollect = flCollect;
    this.flCollectRoot = flCollectRoot;
    this.flShare = flShare;
    this.ivTop = ivTop;
    this.rec = rec;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.share = share;
    this.stateLayout = stateLayout;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is created detached and without parent-derived layout params.
   */
  @NonNull
  public static NewsFragmentTopicOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the root is then added to it.
   */
  @NonNull
  public static NewsFragmentTopicOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still giving parent lets the inflater size the
    // root's layout params for that parent; attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.news_fragment_topic_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a layout lacking a required child fails here even
    // though the root was already added to parent.
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTopicOldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks straight out of this block, past the constructor call, leaving id
    // set to the lookup that failed.
    missingId: {
      // ViewBindings.findChildViewById searches below rootView, so the root itself is never
      // matched against these ids.
      id = R.id.back;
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

      id = R.id.custom_sticky;
      FrameLayout customSticky = ViewBindings.findChildViewById(rootView, id);
      if (customSticky == null) {
        break missingId;
      }

      id = R.id.custom_title_bar;
      LinearLayout customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.custom_top_view;
      LinearLayoutCompat customTopView = ViewBindings.findChildViewById(rootView, id);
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

      // Field names are the camel-cased ids, for example fl_collect_root becomes flCollectRoot and
      // state_layout becomes stateLayout.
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

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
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

      id = R.id.state_layout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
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

      // The cast assumes the layout's root is a FrameLayout; any other root type makes bind throw
      // ClassCastException.
      return new NewsFragmentTopicOldBinding((FrameLayout) rootView, back, blankBack, blankCollect,
          blankShare, collect, customBottomView, customSticky, customTitleBar, customTopView,
          flBack, flCollect, flCollectRoot, flShare, ivTop, rec, refreshLayout, scroll, share,
          stateLayout, topTitle, tvTitle);
    }
    // Only the first absent id is named; for example, if both blank_back and share are missing,
    // the message names blank_back because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance with a null field can exist; the message ends with the
    // package:id/entry name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
