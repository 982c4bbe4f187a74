/*
 * Binds the views of the news_fragment_topic_old_with_image layout, with the same twenty-one
 * children, field names and types as NewsFragmentTopicOldBinding but a different layout resource.
 * inflate creates the layout and forwards the root to bind. bind can also take a tree inflated
 * elsewhere. bind looks each id up under the root in field order and builds the instance only when
 * all are present. Otherwise it throws, naming the first id it could not find.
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
 * Because every required lookup must succeed before the constructor runs, all public fields are
 * guaranteed non-null on any instance.
 */
public final class NewsFragmentTopicOldWithImageBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, narrowing the View type declared by ViewBinding.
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
   * These three are BLFrameLayout while flCollectRoot is a plain FrameLayout; a change of view
   * class in the layout must be mirrored here and in bind.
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
   * Held as RoundCornerImageView, giving callers that subclass without a cast.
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
   * Reached only from bind; parameters are in field order, and bind supplies its locals in that
   * same order.
   */
  private NewsFragmentTopicOldWithImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView back, @NonNull AppCompatImageView blankBack,
      @NonNull AppCompatImageView blankCollect, @NonNull AppCompatImageView blankShare,
      @NonNull AppCompatImageView collect, @NonNull RecyclerView customBottomView,
      @NonNull FrameLayout customSticky, @NonNull LinearLayout customTitleBar,
      @NonNull LinearLayoutCompat customTopView, @NonNull BLFrameLayout flBack,
      @NonNull BLFrameLayout flCollect, @NonNull FrameLayout flCollectRoot,
      @NonNull BLFrameLayout flShare, @NonNull RoundCornerImageView ivTop,
      @NonNull RecyclerView rec, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scroll, @NonNull AppCompatImageView share,
      @NonNull StateLayout stateLayout, @NonNull AppCompatTextView topTitle,
      @NonNull AppCompatTextView tvTitle) {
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
   * No parent is given, so the root is built detached, with no layout params derived from a
   * parent.
   */
  @NonNull
  public static NewsFragmentTopicOldWithImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, because a true value adds the root
   * to parent.
   */
  @NonNull
  public static NewsFragmentTopicOldWithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but attachToRoot false makes the inflater create layout params suited to
    // parent while leaving the attach to the explicit call below.
    View root = inflater.inflate(R.layout.news_fragment_topic_old_with_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout missing a child throws with the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTopicOldWithImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Breaking out of this labeled block on a null lookup skips the return; id then names the view
    // that was not found.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches the root's children and
      // never matches the root itself.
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

      // The field takes the camel-cased form of the id, so fl_collect_root maps to flCollectRoot
      // here.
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

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException before any
      // instance is returned.
      return new NewsFragmentTopicOldWithImageBinding((FrameLayout) rootView, back, blankBack,
          blankCollect, blankShare, collect, customBottomView, customSticky, customTitleBar,
          customTopView, flBack, flCollect, flCollectRoot, flShare, ivTop, rec, refreshLayout,
          scroll, share, stateLayout, topTitle, tvTitle);
    }
    // Because checks stop at the first gap, only one id is reported; with tv_title and top_title
    // both absent, the message names top_title, which is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose text ends with the resource's
    // package:id/entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
