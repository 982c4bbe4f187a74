/*
 * Binds the mall_main_item layout, a ConstraintLayout root holding a RatioImageView and two
 * AppCompatTextViews. inflate builds the view tree and hands it to bind. bind finds goods_image,
 * goods_integral and goods_name in that order and builds the binding only when all three exist. A
 * missing child stops it with a NullPointerException naming that child's resource id.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.mall.R;

public final class MallMainItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView goodsImage;

  @NonNull
  public final AppCompatTextView goodsIntegral;

  @NonNull
  public final AppCompatTextView goodsName;

  /**
   * Private; callers go through bind, so none of the three child references is ever null.
   */
  private MallMainItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView goodsImage, @NonNull AppCompatTextView goodsIntegral,
      @NonNull AppCompatTextView goodsName) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsIntegral = goodsIntegral;
    this.goodsName = goodsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is then added to it with
   * addView.
   */
  @NonNull
  public static MallMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallMainItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the view that was not found, so the return is
    // skipped.
    missingId: {
      id = R.id.goods_image;
      RatioImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_integral;
      AppCompatTextView goodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (goodsIntegral == null) {
        break missingId;
      }

      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups, so a root of the wrong type shows up as
      // ClassCastException only when every child exists.
      return new MallMainItemBinding((ConstraintLayout) rootView, goodsImage, goodsIntegral,
          goodsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
