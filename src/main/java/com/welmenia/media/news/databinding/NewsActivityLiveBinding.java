/*
 * Binds the live-video screen layout, whose root is a StateLayout, to typed references for its
 * player, tabs, pager and header views. Either inflate overload parses the layout and passes its
 * root to bind. bind resolves fourteen children by id in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. The root is exposed twice,
 * through getRoot and through the public stateLayout field, so code that drives loading or empty
 * states works on the screen's outermost view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.LiveVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class NewsActivityLiveBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final BottomToolView bottomBar;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BLFrameLayout flVideoNumber;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * No id lookup fills this field. bind passes the cast root, so state changes made here apply to
   * the whole screen.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  /**
   * Here the title bar is a plain LinearLayout; its children are reached through the separate
   * ivBack, ivMore and topTitleView fields.
   */
  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final AppCompatTextView topTitleView;

  @NonNull
  public final BLTextView tvVideoNumber;

  @NonNull
  public final LiveVideoPlayer videoPlayer;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private, so every instance comes from bind with all fields checked non-null.
   */
  private NewsActivityLiveBinding(@NonNull StateLayout rootView, @NonNull BottomToolView bottomBar,
      @NonNull LinearLayout container, @NonNull View divider, @NonNull BLFrameLayout flVideoNumber,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivMore,
      @NonNull StateLayout stateLayout, @NonNull FrameLayout statusBar,
      @NonNull ViewPager2TabLayout tabLayout, @NonNull LinearLayout titleBar,
      @NonNull AppCompatImageView topImage, @NonNull AppCompatTextView topTitleView,
      @NonNull BLTextView tvVideoNumber, @NonNull LiveVideoPlayer videoPlayer,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.divider = divider;
    this.flVideoNumber = flVideoNumber;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topImage = topImage;
    this.topTitleView = topTitleView;
    this.tvVideoNumber = tvVideoNumber;
    this.videoPlayer = videoPlayer;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; the parent, if any, only
    // supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.news_activity_live, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottomBar;
      BottomToolView bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_video_number;
      BLFrameLayout flVideoNumber = ViewBindings.findChildViewById(rootView, id);
      if (flVideoNumber == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Cast before the remaining lookups; a non-StateLayout root throws ClassCastException here.
      // This value later becomes the stateLayout field.
      StateLayout rootView1 = (StateLayout) rootView;

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.topTitleView;
      AppCompatTextView topTitleView = ViewBindings.findChildViewById(rootView, id);
      if (topTitleView == null) {
        break missingId;
      }

      id = R.id.tv_video_number;
      BLTextView tvVideoNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      id = R.id.video_player;
      LiveVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field, so getRoot and stateLayout are
      // one view.
      return new NewsActivityLiveBinding((StateLayout) rootView, bottomBar, container, divider,
          flVideoNumber, ivBack, ivMore, rootView1, statusBar, tabLayout, titleBar, topImage,
          topTitleView, tvVideoNumber, videoPlayer, viewPager2);
    }
    // Worked case: if every earlier view exists but tabLayout is missing, id still holds
    // R.id.tabLayout. The message then ends with a "package:id/tabLayout" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
