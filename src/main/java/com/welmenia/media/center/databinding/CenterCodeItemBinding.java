/*
 * Gives typed access to the center_code_item card layout and its six named children: an avatar,
 * two image views, a snapshot container and two text views. The inflate overloads create the view
 * tree and then defer to bind, which is also the entry point for an already inflated card. bind
 * resolves each child once, so callers hold direct references instead of searching by id.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmenia.media.center.R;
import com.welmenia.media.imageview.CircleImageView;

public final class CenterCodeItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView codeView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout snapshot;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private CenterCodeItemBinding(@NonNull MaterialCardView rootView, @NonNull CircleImageView avatar,
      @NonNull AppCompatImageView codeView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout snapshot, @NonNull AppCompatTextView subTitle,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.codeView = codeView;
    this.imageView = imageView;
    this.snapshot = snapshot;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; the optional add follows, and
    // both paths end in bind.
    View root = inflater.inflate(R.layout.center_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first child not found; later children are not searched once one fails.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none matches; a match of another view class makes the assignment throw
      // ClassCastException.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.code_view;
      AppCompatImageView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.snapshot;
      ConstraintLayout snapshot = ViewBindings.findChildViewById(rootView, id);
      if (snapshot == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding a view whose root is another type throws
      // ClassCastException here.
      return new CenterCodeItemBinding((MaterialCardView) rootView, avatar, codeView, imageView,
          snapshot, subTitle, title);
    }
    // getResourceName gives the full package:type/entry form, so a missing subtitle is reported as
    // ...:id/sub_title rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
