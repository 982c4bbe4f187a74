/*
 * Binds app_layout_item_top_message, a ConstraintLayout root holding a FrameLayout, an ImageView,
 * a FlipperMarqueeView and a plain view. inflate builds the tree and hands it to bind. bind looks
 * up fl_pic, iv_pic, marquee and view_dot in that order and builds the instance only when all are
 * present. Otherwise it throws NullPointerException with the name of the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView;

public final class AppLayoutItemTopMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPic;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final FlipperMarqueeView marquee;

  @NonNull
  public final View viewDot;

  private AppLayoutItemTopMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flPic, @NonNull ImageView ivPic, @NonNull FlipperMarqueeView marquee,
      @NonNull View viewDot) {
    this.rootView = rootView;
    this.flPic = flPic;
    this.ivPic = ivPic;
    this.marquee = marquee;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent provide layout params without attaching;
    // the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.app_layout_item_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLayoutItemTopMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Because id is set before each lookup, the throw reports the first failure. For example, a
    // layout lacking marquee and view_dot stops at marquee, and view_dot is not searched for.
    missingId: {
      id = R.id.fl_pic;
      FrameLayout flPic = ViewBindings.findChildViewById(rootView, id);
      if (flPic == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.marquee;
      FlipperMarqueeView marquee = ViewBindings.findChildViewById(rootView, id);
      if (marquee == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; a different root type throws
      // ClassCastException rather than the missing-view exception.
      return new AppLayoutItemTopMessageBinding((ConstraintLayout) rootView, flPic, ivPic, marquee,
          viewDot);
    }
    // This point is reached only through a break, so id holds the failing lookup's id, which
    // getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
