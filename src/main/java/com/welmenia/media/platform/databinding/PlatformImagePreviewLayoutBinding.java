/*
 * Binds the platform_image_preview_layout view tree, a FrameLayout with a rounded image, a play
 * icon, a square video container and a RecyclerView, to typed fields. The inflate overloads create
 * the tree and pass its root to bind, which looks up the four children in a fixed order and either
 * builds the binding with all of them or throws naming the first missing id.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.platform.R;

public final class PlatformImagePreviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView fiv;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final SquareRelativeLayout reVideo;

  @NonNull
  public final RecyclerView recycleView;

  private PlatformImagePreviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView fiv, @NonNull AppCompatImageView ivPlay,
      @NonNull SquareRelativeLayout reVideo, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.fiv = fiv;
    this.ivPlay = ivPlay;
    this.reVideo = reVideo;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformImagePreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; adding to parent is done by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.platform_image_preview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformImagePreviewLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fiv;
      // The local's type fixes the cast inside findChildViewById, so an fiv view of another class
      // fails with ClassCastException rather than the missing-view message.
      RoundCornerImageView fiv = ViewBindings.findChildViewById(rootView, id);
      if (fiv == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.re_video;
      SquareRelativeLayout reVideo = ViewBindings.findChildViewById(rootView, id);
      if (reVideo == null) {
        break missingId;
      }

      // findChildViewById searches only below this root, so the same id used in other layouts does
      // not interfere.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException after all
      // four lookups.
      return new PlatformImagePreviewLayoutBinding((FrameLayout) rootView, fiv, ivPlay, reVideo,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
