/*
 * Binds the topic anchor-point layout, a ConstraintLayout root, to typed final fields for thirteen
 * child views. Among them are app-bar and toolbar containers, several image views, a flexbox and a
 * RecyclerView with its SmartRefreshLayout. inflate inflates the layout, attaches it only when
 * asked, and passes the root to bind. bind resolves the children in a fixed order and throws
 * NullPointerException naming the first one missing. Only after all lookups succeed does it cast
 * the root and build the holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentTopicAnchorPointBinding implements ViewBinding {
  /**
   * Returned by getRoot and exposed through no other field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayoutCompat buttonBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout customTopView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final RoundCornerImageView ivTop;

  /**
   * The list view bound from id rec. It is distinct from refreshLayout, which is looked up as a
   * descendant rather than taken from the root.
   */
  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final AppCompatTextView titleBarView;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private NewsFragmentTopicAnchorPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView back,
      @NonNull LinearLayoutCompat buttonBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout customTopView, @NonNull FlexboxLayout flexboxLayout,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivShare,
      @NonNull RoundCornerImageView ivTop, @NonNull RecyclerView rec,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout titleBar,
      @NonNull AppCompatTextView titleBarView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.buttonBarLayout = buttonBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.customTopView = customTopView;
    this.flexboxLayout = flexboxLayout;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.rec = rec;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentTopicAnchorPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentTopicAnchorPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, so the explicit addView below is the
    // only attach. A true attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.news_fragment_topic_anchor_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentTopicAnchorPointBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before checking for null, so breaking out leaves id on the first
    // missing view. Views after it are never searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonBarLayout;
      LinearLayoutCompat buttonBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.custom_top_view;
      FrameLayout customTopView = ViewBindings.findChildViewById(rootView, id);
      if (customTopView == null) {
        break missingId;
      }

      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_top;
      // Declared as RoundCornerImageView, so the view under iv_top must be that class or a
      // subclass, or the assignment throws ClassCastException.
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

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups succeed, so a wrong root type
      // surfaces only when every child is present.
      return new NewsFragmentTopicAnchorPointBinding((ConstraintLayout) rootView, appBarLayout, back,
          buttonBarLayout, collapsingToolbarLayout, customTopView, flexboxLayout, ivCollect, ivShare,
          ivTop, rec, refreshLayout, titleBar, titleBarView);
    }
    // Reached only through a break. The message carries the resource name of the missing view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
