/*
 * Turns the news_item_component_apply_marquee layout into an object with typed, final references
 * to its LinearLayout root and five child views. Both inflate overloads create the view tree and
 * hand it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all five exist. Otherwise it throws a NullPointerException naming the
 * first id that was not found.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.youth.banner.Banner;

/**
 * Holds references only; every field is assigned once in the constructor, so a binding stays tied
 * to the one view tree it was built from.
 */
public final class NewsItemComponentApplyMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private NewsItemComponentApplyMarqueeBinding(@NonNull LinearLayout rootView,
      @NonNull Banner banner, @NonNull View componentDivider, @NonNull View div,
      @NonNull RoundCornerImageView ivIcon, @NonNull AppCompatImageView ivRight) {
    this.rootView = rootView;
    this.banner = banner;
    this.componentDivider = componentDivider;
    this.div = div;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // while still returning the layout root itself, which bind needs; parent must be non-null when
    // attachToParent is true or addView fails.
    View root = inflater.inflate(R.layout.news_item_component_apply_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemComponentApplyMarqueeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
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

      // Reached only after all five lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new NewsItemComponentApplyMarqueeBinding((LinearLayout) rootView, banner,
          componentDivider, div, ivIcon, ivRight);
    }
    // id still holds the last lookup tried, so with both banner and div absent the message names
    // banner, the first in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
