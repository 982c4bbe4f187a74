/*
 * Wraps one inflated order list item layout as typed references to its root LinearLayout, one
 * RoundCornerImageView and five TextViews. Both inflate overloads build the view tree and hand it
 * to bind. bind looks up each required child by ID in a fixed order and stops at the first one
 * that is absent, throwing an exception that names it. Otherwise it builds the holder, whose
 * fields are final and set once, so a binding keeps pointing at the tree it was made from.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.mall.R;

public final class MallOrderListItemBinding implements ViewBinding {
  /**
   * Holds the same object as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it calls this only after every lookup returned
   * non-null.
   */
  private MallOrderListItemBinding(@NonNull LinearLayout rootView_,
      @NonNull RoundCornerImageView ivPic, @NonNull LinearLayout rootView,
      @NonNull TextView tvNumber, @NonNull TextView tvScore, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivPic = ivPic;
    this.rootView = rootView;
    this.tvNumber = tvNumber;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MallOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the layout's root layout_* attributes
    // against, so the caller must set layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make layout params for the root from
    // parent, while adding the view stays under the flag; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mall_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.iv_pic;
      // The generic return type is cast at assignment, so a view with this ID but another class
      // throws ClassCastException here instead of the missing-view error.
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // The cast comes after the iv_pic check, so a root that is not a LinearLayout and also lacks
      // iv_pic fails with the missing-view exception; otherwise it fails with ClassCastException
      // here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView_ and rootView.
      return new MallOrderListItemBinding((LinearLayout) rootView, ivPic, rootLayout, tvNumber,
          tvScore, tvStatus, tvTime, tvTitle);
    }
    // id still holds the lookup that failed; for example, a missing tv_score gives a message
    // ending in id/tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
