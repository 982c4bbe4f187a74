/*
 * Binds the hot video list item: a LinearLayout root holding two rounded image views, a BlurView,
 * an image view and four text views. inflate builds the layout and passes its root to bind. bind
 * looks up every view by id in a fixed order and either returns a binding holding all of them or
 * throws, so callers never get a partly filled binding.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import eightbitlab.com.blurview.BlurView;

public final class AppCommonItemHotVideoBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. bind casts the view it is given to LinearLayout, so a
   * root of any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RoundCornerImageView ivContent;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatTextView tvTopVideoDuration;

  @NonNull
  public final AppCompatTextView tvNewsTitleInner;

  @NonNull
  public final AppCompatTextView tvBottomVideoDuration;

  @NonNull
  public final AppCompatTextView tvNewsTitleBottom;

  private AppCommonItemHotVideoBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivCover, @NonNull BlurView blurView, @NonNull RoundCornerImageView ivContent, @NonNull AppCompatImageView ivHot, @NonNull AppCompatTextView tvTopVideoDuration, @NonNull AppCompatTextView tvNewsTitleInner, @NonNull AppCompatTextView tvBottomVideoDuration, @NonNull AppCompatTextView tvNewsTitleBottom) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.blurView = blurView;
    this.ivContent = ivContent;
    this.ivHot = ivHot;
    this.tvTopVideoDuration = tvTopVideoDuration;
    this.tvNewsTitleInner = tvNewsTitleInner;
    this.tvBottomVideoDuration = tvBottomVideoDuration;
    this.tvNewsTitleBottom = tvNewsTitleBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent only lends layout params, and attaching, when
    // asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_hot_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemHotVideoBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out with id still naming the missing view, so the
    // first missing one in this order is the one reported.
    missingId: {
      id = R.id.iv_cover;
      // Searches the views below rootView. A view found with the wrong type shows up as a
      // ClassCastException here, not as a missing view.
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundCornerImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_top_video_duration;
      AppCompatTextView tvTopVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTopVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_news_title_inner;
      AppCompatTextView tvNewsTitleInner = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitleInner == null) {
        break missingId;
      }

      id = R.id.tv_bottom_video_duration;
      AppCompatTextView tvBottomVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomVideoDuration == null) {
        break missingId;
      }

      id = R.id.tv_news_title_bottom;
      AppCompatTextView tvNewsTitleBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitleBottom == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new AppCommonItemHotVideoBinding((LinearLayout) rootView, ivCover, blurView, ivContent, ivHot, tvTopVideoDuration, tvNewsTitleInner, tvBottomVideoDuration, tvNewsTitleBottom);
    }
    // getResourceName gives the full package:type/entry form, so with the cover absent the message
    // ends in id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
