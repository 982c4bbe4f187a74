/*
 * Binds a layout whose root is a FrameLayout to final, typed fields for twenty-one descendant
 * views. The views include a ViewPager under custom_bottom_view, a SlidingTabLayout under
 * custom_sticky, a StickyLayout under sticky_tab and a plain View divider. The inflate overloads
 * inflate the layout resource and forward the root to bind, which is also usable on a view
 * inflated elsewhere. bind looks up each id in sequence and builds the instance only when every
 * lookup finds a view; the first failure ends the scan and is reported by id. Instances share no
 * state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.stickyLayout.StickyLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicTabBinding implements ViewBinding {
  /**
   * Private and returned through getRoot as a FrameLayout, the type bind casts the layout root to.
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

  /**
   * A ViewPager here, unlike the ViewPager2 and RecyclerView used under the same id in the other
   * topic layouts, so code written against one binding's customBottomView does not fit another's.
   */
  @NonNull
  public final ViewPager customBottomView;

  /**
   * custom_sticky is a SlidingTabLayout in this layout rather than the FrameLayout used elsewhere,
   * so its lookup fails with ClassCastException if the layout puts a plain container under that
   * id.
   */
  @NonNull
  public final SlidingTabLayout customSticky;

  @NonNull
  public final LinearLayout customTitleBar;

  @NonNull
  public final LinearLayout customTopView;

  /**
   * Typed as plain View, so its lookup can never fail on class; it can only fail by being absent.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final RoundCornerImageView ivTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Bound from sticky_tab, not sticky_layout, so layout changes must keep that id for bind to find
   * it.
   */
  @NonNull
  public final StickyLayout stickyTab;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind after all twenty-one lookups have returned non-null
   * values.
   */
  private NewsFragmentTopicTabBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankBack, @NonNull AppCompatImageView blankCollect,
      @NonNull AppCompatImageView blankShare, @NonNull AppCompatImageView collect,
      @NonNull ViewPager customBottomView, @NonNull SlidingTabLayout customSticky,
      @NonNull LinearLayout customTitleBar, @NonNull LinearLayout customTopView,
      @NonNull View divider, @NonNull BLFrameLayout flBack, @NonNull BLFrameLayout flCollect,
      @NonNull FrameLayout flCollectRoot, @NonNull BLFrameLayout flShare,
      @NonNull RoundCornerImageView ivTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView share, @NonNull StateLayout stateLayout,
      @NonNull StickyLayout stickyTab, @NonNull AppCompatTextView topTitle,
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
    this.divider = divider;
    this.flBack = flBack;
    this.flCollect = flCollect;
    this.flCollectRoot = flCollectRoot;
    this.flShare = flShare;
    this.ivTop = ivTop;
    this.refreshLayout = refreshLayout;
    this.share = share;
    this.stateLayout = stateLayout;
    this.stickyTab = stickyTab;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the exact root passed to bind, which the inflate overloads also return through the
   * binding.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static NewsFragmentTopicTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attach set to false lets it derive the root's layout
    // params from parent without adding the view; the add happens below.
    View root = inflater.inflate(R.layout.news_fragment_topic_tab, parent, false);
    // addView is called on parent directly, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById walks rootView's children and their subtrees, so an id on rootView itself is
   * not matched. Each result is cast to the declared local type, and a class mismatch throws
   * ClassCastException before the null check is reached.
   */
  @NonNull
  public static NewsFragmentTopicTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in a fixed order. If divider and tab-related views were both missing, the
      // first one checked would be reported; for example, with divider and sticky_tab both absent,
      // divider is named.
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
      ViewPager customBottomView = ViewBindings.findChildViewById(rootView, id);
      if (customBottomView == null) {
        break missingId;
      }

      id = R.id.custom_sticky;
      SlidingTabLayout customSticky = ViewBindings.findChildViewById(rootView, id);
      if (customSticky == null) {
        break missingId;
      }

      id = R.id.custom_title_bar;
      LinearLayout customTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (customTitleBar == null) {
        break missingId;
      }

      id = R.id.custom_top_view;
      LinearLayout customTopView = ViewBindings.findChildViewById(rootView, id);
      if (customTopView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      id = R.id.sticky_tab;
      StickyLayout stickyTab = ViewBindings.findChildViewById(rootView, id);
      if (stickyTab == null) {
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

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new NewsFragmentTopicTabBinding((FrameLayout) rootView, back, blankBack, blankCollect,
          blankShare, collect, customBottomView, customSticky, customTitleBar, customTopView,
          divider, flBack, flCollect, flCollectRoot, flShare, ivTop, refreshLayout, share,
          stateLayout, stickyTab, topTitle, tvTitle);
    }
    // Reached only through a break, so id is the id whose view was null; getResourceName renders
    // it as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
