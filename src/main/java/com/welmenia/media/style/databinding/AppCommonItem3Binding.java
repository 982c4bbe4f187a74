/*
 * Wraps an inflated app_common_item_3 layout in an object with one typed field per view. The
 * layout is a RelativeLayout root holding a banner, two plain views and two images. inflate builds
 * the view tree and hands it to bind. bind looks up each child by resource id and then either
 * returns the finished binding or throws, naming the first id it could not find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.youth.banner.Banner;

public final class AppCommonItem3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final View div;

  @NonNull
  public final RoundCornerImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final RelativeLayout rlRoot;

  private AppCommonItem3Binding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull View componentDivider, @NonNull View div, @NonNull RoundCornerImageView ivIcon,
      @NonNull AppCompatImageView ivRight, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.banner = banner;
    this.componentDivider = componentDivider;
    this.div = div;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attach is false,
    // so the view is added only by the explicit addView below. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_common_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem3Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. A break out of this labeled block then leaves the
    // failing id in id for the error message after the block.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundCornerImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // rlRoot is the root view itself. findChildViewById searches only the root's descendants, so
      // this view is taken by a cast rather than a lookup, and a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new AppCommonItem3Binding((RelativeLayout) rootView, banner, componentDivider, div,
          ivIcon, ivRight, rlRoot);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full package:type/name string, so a missing banner reports the banner id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
