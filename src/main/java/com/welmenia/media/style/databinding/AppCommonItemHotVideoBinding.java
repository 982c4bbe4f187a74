package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.style.R;
import eightbitlab.com.blurview.BlurView;

/**
 * Typed handle to the views of app_common_item_hot_video; every field is resolved once in bind and never changes.
 */
public final class AppCommonItemHotVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView ivCover;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final RatioImageView ivContent;

  @NonNull
  public final AppCompatImageView ivHot;

  @NonNull
  public final AppCompatTextView tvNewsTitleInner;

  @NonNull
  public final AppCompatTextView tvTopVideoDuration;

  @NonNull
  public final AppCompatTextView tvBottomVideoDuration;

  @NonNull
  public final AppCompatTextView tvNewsTitleBottom;

  private AppCommonItemHotVideoBinding(@NonNull ConstraintLayout rootView, @NonNull RatioImageView ivCover, @NonNull BlurView blurView, @NonNull RatioImageView ivContent, @NonNull AppCompatImageView ivHot, @NonNull AppCompatTextView tvNewsTitleInner, @NonNull AppCompatTextView tvTopVideoDuration, @NonNull AppCompatTextView tvBottomVideoDuration, @NonNull AppCompatTextView tvNewsTitleBottom) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.blurView = blurView;
    this.ivContent = ivContent;
    this.ivHot = ivHot;
    this.tvNewsTitleInner = tvNewsTitleInner;
    this.tvTopVideoDuration = tvTopVideoDuration;
    this.tvBottomVideoDuration = tvBottomVideoDuration;
    this.tvNewsTitleBottom = tvNewsTitleBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemHotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_hot_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemHotVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RatioImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      AppCompatImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.tv_news_title_inner;
      AppCompatTextView tvNewsTitleInner = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitleInner == null) {
        break missingId;
      }

      id = R.id.tv_top_video_duration;
      AppCompatTextView tvTopVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTopVideoDuration == null) {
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

      return new AppCommonItemHotVideoBinding((ConstraintLayout) rootView, ivCover, blurView, ivContent, ivHot, tvNewsTitleInner, tvTopVideoDuration, tvBottomVideoDuration, tvNewsTitleBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
