/*
 * Binds a layout whose root is a FrameLayout to final, typed fields for twenty-two descendant
 * views. These include a ViewPager2 under custom_bottom_view, a ViewPager2TabLayout, a
 * StickyLayout, a RecyclerView and several BLFrameLayout containers. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up every id in a fixed order and
 * constructs the binding only when all twenty-two lookups return a view. If one is missing, it
 * throws a NullPointerException naming that id. Nothing is shared between instances: each binding
 * keeps only the references it was built with.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.stickyLayout.StickyLayout;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicRecBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the narrowed FrameLayout type, which is what bind
   * casts the inflated root to.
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
   * The custom_bottom_view id is a ViewPager2 here; the same id is a RecyclerView or a ViewPager
   * in the other topic layouts, so code sharing this id across bindings cannot share a field type.
   */
  @NonNull
  public final ViewPager2 customBottomView;

  /**
   * A plain FrameLayout in this layout, while the tab layout variant puts a SlidingTabLayout under
   * the same custom_sticky id.
   */
  @NonNull
  public final FrameLayout customSticky;

  @NonNull
  public final LinearLayout customTitleBar;

  @NonNull
  public final LinearLayoutCompat customTopView;

  @NonNull
  public final BLFrameLayout flBack;

  @NonNull
  public final BLFrameLayout flCollect;

  /**
   * Declared as a FrameLayout, unlike the BLFrameLayout types of flBack, flCollect and flShare, so
   * the lookup for fl_collect_root accepts any FrameLayout subclass.
   */
  @NonNull
  public final FrameLayout flCollectRoot;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final RoundCornerImageView ivTop;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StickyLayout stickyLayout;

  /**
   * Typed as ViewPager2TabLayout to match customBottomView's ViewPager2; the layout file must keep
   * tab of that class, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ViewPager2TabLayout tab;

  @NonNull
  public final AppCompatTextView topTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsFragmentTopicRecBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatImageView blankBack, @NonNull AppCompatImageView blankCollect,
      @NonNull AppCompatImageView blankShare, @NonNull AppCompatImageView collect,
      @NonNull ViewPager2 customBottomView, @NonNull FrameLayout customSticky,
      @NonNull LinearLayout customTitleBar, @NonNull LinearLayoutCompat customTopView,
      @NonNull BLFrameLayout flBack, @NonNull BLFrameLayout flCollect,
      @NonNull FrameLayout flCollectRoot, @NonNull BLFrameLayout flShare,
      @NonNull RoundCornerImageView ivTop, @NonNull RecyclerView rec,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageView share,
      @NonNull StateLayout stateLayout, @NonNull StickyLayout stickyLayout,
      @NonNull ViewPager2TabLayout tab, @NonNull AppCompatTextView topTitle,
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
    this.share = share;
    this.stateLayout = stateLayout;
    this.stickyLayout = stickyLayout;
    this.tab = tab;
    this.topTitle = topTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root view that bind received, so it is identical to the view the inflate
   * overloads produced.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no container layout params until a
   * caller adds it somewhere.
   */
  @NonNull
  public static NewsFragmentTopicRecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attach is always false here,
    // and attaching is done separately below.
    View root = inflater.inflate(R.layout.news_fragment_topic_rec, parent, false);
    // A true attachToParent calls addView on parent directly, so that combination requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so the views are looked up in the root's subtree
    // whether or not it has been added to parent.
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches rootView's children and their
   * subtrees, not rootView itself. The result is cast to the local's declared type, so a view
   * found with the wrong class raises ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static NewsFragmentTopicRecBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for reporting. The scan stops at the first null, so if both tab and
      // tv_title were absent, the message would name tab.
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

      // Lookup for custom_bottom_view; the layout must define it as a ViewPager2 for the
      // assignment to succeed.
      id = R.id.custom_bottom_view;
      ViewPager2 customBottomView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sticky_layout;
      StickyLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyLayout == null) {
        break missingId;
      }

      id = R.id.tab;
      ViewPager2TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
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

      // The cast requires the layout's root element to be a FrameLayout; other roots throw
      // ClassCastException here, after all twenty-two lookups have passed.
      return new NewsFragmentTopicRecBinding((FrameLayout) rootView, back, blankBack, blankCollect,
          blankShare, collect, customBottomView, customSticky, customTitleBar, customTopView,
          flBack, flCollect, flCollectRoot, flShare, ivTop, rec, refreshLayout, share, stateLayout,
          stickyLayout, tab, topTitle, tvTitle);
    }
    // Reached only by a break, so id holds the last id assigned, which is the one whose view was
    // null. getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
