/*
 * Holds the LinearLayout root of an inflated center_item_water_fall layout and typed references to
 * nine child views, including a BLFrameLayout, a RoundCornerImageView and a mix of plain TextView
 * and AppCompatTextView fields. The inflate overloads create the view tree and hand it to bind.
 * bind walks the nine ids in a fixed order and either returns a fully populated binding or throws
 * for the first id it cannot find. Every public field is final and non-null once construction
 * succeeds, so callers need no null checks.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundCornerImageView;

public final class CenterItemWaterFallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  @NonNull
  public final AppCompatImageView ivDoup;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoup;

  /**
   * Declared as AppCompatTextView while tvContent, tvDoup and tvTop are plain TextView. The view
   * under tv_name must be this type or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTop;

  private CenterItemWaterFallBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull AppCompatImageView ivDoup,
      @NonNull AppCompatImageView ivMediaIcon, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout llLike, @NonNull TextView tvContent, @NonNull TextView tvDoup,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivDoup = ivDoup;
    this.ivMediaIcon = ivMediaIcon;
    this.ivPic = ivPic;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvDoup = tvDoup;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterItemWaterFallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterItemWaterFallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters but never lets the inflater attach; the flag
    // below decides attaching.
    View root = inflater.inflate(R.layout.center_item_water_fall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterItemWaterFallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for the error. If both tv_content and tv_top are missing, tv_content is
    // checked sixth and is the one reported.
    missingId: {
      id = R.id.fl_image;
      BLFrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_doup;
      AppCompatImageView ivDoup = ViewBindings.findChildViewById(rootView, id);
      if (ivDoup == null) {
        break missingId;
      }

      id = R.id.iv_media_icon;
      AppCompatImageView ivMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_like;
      // The result is cast to the declared type at assignment, so a view with this id but another
      // class throws ClassCastException here instead of breaking out.
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      TextView tvDoup = ViewBindings.findChildViewById(rootView, id);
      if (tvDoup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Only reached after all nine lookups return non-null views.
      return new CenterItemWaterFallBinding((LinearLayout) rootView, flImage, ivDoup, ivMediaIcon,
          ivPic, llLike, tvContent, tvDoup, tvName, tvTop);
    }
    // id still holds the last id assigned before the break, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
