/*
 * Binds the platform_label_view layout, a ConstraintLayout with three image views, an end
 * FrameLayout and a text view, to typed fields. The inflate overloads create the tree and pass it
 * to bind, which looks up each child by id in a fixed order, reuses the root itself as reLabel,
 * and either builds the binding or throws naming the first missing id.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.platform.R;

public final class PlatformLabelViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final AppCompatImageView ivLabelClear;

  @NonNull
  public final AppCompatImageView ivLabelEnter;

  @NonNull
  public final FrameLayout labelEnd;

  /**
   * Same object as rootView: bind casts the root to fill this field instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout reLabel;

  @NonNull
  public final TextView tvLabel;

  private PlatformLabelViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLabel, @NonNull AppCompatImageView ivLabelClear,
      @NonNull AppCompatImageView ivLabelEnter, @NonNull FrameLayout labelEnd,
      @NonNull ConstraintLayout reLabel, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivLabelClear = ivLabelClear;
    this.ivLabelEnter = ivLabelEnter;
    this.labelEnd = labelEnd;
    this.reLabel = reLabel;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformLabelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformLabelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params; attaching is done below and fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.platform_label_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformLabelViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_label_clear;
      AppCompatImageView ivLabelClear = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelClear == null) {
        break missingId;
      }

      id = R.id.iv_label_enter;
      AppCompatImageView ivLabelEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelEnter == null) {
        break missingId;
      }

      id = R.id.label_end;
      FrameLayout labelEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelEnd == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only
      // descendants; a non-ConstraintLayout root throws ClassCastException here once the four
      // lookups before it have succeeded.
      ConstraintLayout reLabel = (ConstraintLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // rootView is cast a second time for the getRoot field, so rootView and reLabel end up as
      // one view.
      return new PlatformLabelViewBinding((ConstraintLayout) rootView, ivLabel, ivLabelClear,
          ivLabelEnter, labelEnd, reLabel, tvLabel);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
