/*
 * Binds the layout app_common_item_social_staggered, whose root is a LinearLayout with ten
 * required descendants. Unlike several bindings in this document, none of them aliases the root,
 * so every public field comes from a lookup. inflate passes the inflated root to bind. bind
 * searches the children in a fixed order and returns a binding only when all ten are present.
 * Otherwise it throws a NullPointerException with the resource name of the first absent one.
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

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLLinearLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemSocialStaggeredBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. None of the public fields refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flTypeImage;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivPic;

  /**
   * Typed as a plain LinearLayout, while ll_location is bound as BLLinearLayout. Changing either
   * element's class in the layout without changing it here throws a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final BLLinearLayout llLocation;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvName;

  private AppCommonItemSocialStaggeredBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flTypeImage, @NonNull AppCompatImageView ivCount,
      @NonNull CircleImageView ivHead, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout llCount, @NonNull BLLinearLayout llLocation,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.flTypeImage = flTypeImage;
    this.ivCount = ivCount;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.llCount = llCount;
    this.llLocation = llLocation;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemSocialStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemSocialStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the inflated root, which bind needs.
    // The manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_social_staggered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemSocialStaggeredBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of lookups decides which id appears in the error. For example, if both iv_pic and
    // tv_name are missing, the break at iv_pic fires first and tv_name is never searched.
    missingId: {
      // The id is assigned before each search, so that at any break it names the view that was
      // just missed.
      id = R.id.fl_type_image;
      BLFrameLayout flTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (flTypeImage == null) {
        break missingId;
      }

      id = R.id.iv_count;
      AppCompatImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Three of the lookups below concern counts: ll_count here, and iv_count and tv_count
      // elsewhere. Each is checked on its own, and all three must be present.
      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_location;
      BLLinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every argument except the root comes from a successful lookup, so no field of the new
      // instance is null.
      return new AppCommonItemSocialStaggeredBinding((LinearLayout) rootView, flTypeImage, ivCount,
          ivHead, ivPic, llCount, llLocation, tvContent, tvCount, tvLocation, tvName);
    }
    // Only a break from the block above leads here, with id naming the first missing child, and
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
