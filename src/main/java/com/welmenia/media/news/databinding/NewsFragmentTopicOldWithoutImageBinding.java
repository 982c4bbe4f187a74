/*
 * Binds a layout whose root is a LinearLayoutCompat to final, typed fields for eleven of its
 * descendant views, so callers read fields instead of repeating id lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each id in turn and builds an
 * instance only when all eleven are found; otherwise it throws, naming the first id that was
 * absent. The instance holds no other state.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicOldWithoutImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed as the root class because bind casts the inflated root
   * to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView blankBack;

  @NonNull
  public final AppCompatImageView blankShare;

  /**
   * A RecyclerView in this layout; the other topic bindings give views with this id other types,
   * so each field's type follows its own layout.
   */
  @NonNull
  public final RecyclerView customBottomView;

  @NonNull
  public final FrameLayout customSticky;

  @NonNull
  public final LinearLayout customTitleBar;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView topTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private NewsFragmentTopicOldWithoutImageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView blankBack, @NonNull AppCompatImageView blankShare,
      @NonNull RecyclerView customBottomView, @NonNull FrameLayout customSticky,
      @NonNull LinearLayout customTitleBar, @NonNull AppCompatImageView ivCollect,
      @NonNull RecyclerView rec, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scroll, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView topTitle) {
    this.rootView = rootView;
    this.blankBack = blankBack;
    this.blankShare = blankShare;
    this.customBottomView = customBottomView;
    this.customSticky = customSticky;
    this.customTitleBar = customTitleBar;
    this.ivCollect = ivCollect;
    this.rec = rec;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
    this.stateLayout = stateLayout;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static NewsFragmentTopicOldWithoutImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicOldWithoutImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from that parent. The root is then added by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_topic_old_without_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their subtrees, so the
   * root's own id is never matched. Each result is cast to its local's type, so a view with the
   * right id but the wrong class throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public static NewsFragmentTopicOldWithoutImageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, and the first null ends the scan. For example, if rec
      // and scroll were both absent, only the rec id would be reported.
      id = R.id.blank_back;
      AppCompatImageView blankBack = ViewBindings.findChildViewById(rootView, id);
      if (blankBack == null) {
        break missingId;
      }

      id = R.id.blank_share;
      AppCompatImageView blankShare = ViewBindings.findChildViewById(rootView, id);
      if (blankShare == null) {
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

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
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

      // Requires the layout root to be a LinearLayoutCompat; any other root throws
      // ClassCastException here, after all lookups have succeeded.
      return new NewsFragmentTopicOldWithoutImageBinding((LinearLayoutCompat) rootView, blankBack,
          blankShare, customBottomView, customSticky, customTitleBar, ivCollect, rec, refreshLayout,
          scroll, stateLayout, topTitle);
    }
    // Reached only through a break, so id still holds the id whose lookup failed; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
