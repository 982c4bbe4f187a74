/*
 * Binds the dialog_template layout, whose root is a BLLinearLayout, to typed fields for a divider,
 * a close frame, a top image, two LinearLayoutCompat containers and a title. inflate builds the
 * view tree and passes its root to bind. bind finds the six children by id and casts the root. The
 * first child it cannot find raises a NullPointerException naming that id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLLinearLayout;
import com.welmenia.media.style.R;

public final class DialogTemplateBinding implements ViewBinding {
  /**
   * The root class comes from the layout; bind's cast means a layout rooted in any other class
   * fails with a ClassCastException.
   */
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BLFrameLayout flClose;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llRadius;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogTemplateBinding(@NonNull BLLinearLayout rootView, @NonNull View divider,
      @NonNull BLFrameLayout flClose, @NonNull AppCompatImageView ivTop,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llRadius,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.flClose = flClose;
    this.ivTop = ivTop;
    this.llContainer = llContainer;
    this.llRadius = llRadius;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value that bind
    // expects; attaching is done afterwards only on request.
    View root = inflater.inflate(R.layout.dialog_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The divider is checked first, so if it and later ids are all absent, the error names the
      // divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_close;
      BLFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_radius;
      LinearLayoutCompat llRadius = ViewBindings.findChildViewById(rootView, id);
      if (llRadius == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six children exist at this point; rootView is cast, not looked up, so it is never
      // reported as missing.
      return new DialogTemplateBinding((BLLinearLayout) rootView, divider, flClose, ivTop,
          llContainer, llRadius, tvTitle);
    }
    // Converts the recorded id to its resource name and throws, so no instance with a null field
    // can be created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
