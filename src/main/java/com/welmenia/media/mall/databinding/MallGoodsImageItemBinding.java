/*
 * Wraps the mall_goods_image_item layout, whose root is a single AppCompatImageView, so that one
 * view is exposed both as the root and as imageView. bind does no child lookups; it only checks
 * for null and casts.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.mall.R;

public final class MallGoodsImageItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private MallGoodsImageItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static MallGoodsImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallGoodsImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so bind always gets the inflated image view rather than the
    // parent.
    View root = inflater.inflate(R.layout.mall_goods_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallGoodsImageItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException naming the argument, before the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatImageView fails here with ClassCastException.
    AppCompatImageView imageView = (AppCompatImageView) rootView;

    return new MallGoodsImageItemBinding((AppCompatImageView) rootView, imageView);
  }
}
