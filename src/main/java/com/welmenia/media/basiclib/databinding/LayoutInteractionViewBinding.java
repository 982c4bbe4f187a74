/*
 * Binds the layout_interaction_view layout: a LinearLayoutCompat root, an AppCompatImageView with
 * id iv_pic and an AppCompatTextView with id tv_text. The inflate overloads create the views and
 * hand the root to bind. Bind returns the binding or throws, naming the first required child it
 * cannot find.
 */
package com.welmenia.media.basiclib.databinding;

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

import com.welmenia.media.basiclib.R;

public final class LayoutInteractionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  /**
   * root holds the same LinearLayoutCompat as rootView, so this public field and getRoot() always
   * return one object.
   */
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final AppCompatTextView tvText;

  private LayoutInteractionViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivPic, @NonNull LinearLayoutCompat root,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.root = root;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInteractionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInteractionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the value passed to bind as the layout's
    // root and not the parent.
    View root = inflater.inflate(R.layout.layout_interaction_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInteractionViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_pic is looked up first. If both children are absent, the exception names iv_pic.
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup. It runs between the two lookups, so a root of
      // the wrong type fails only once iv_pic has been found.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;

      id = R.id.tv_text;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutInteractionViewBinding((LinearLayoutCompat) rootView, ivPic, root, tvText);
    }
    // Id still holds whichever lookup failed last, and getResourceName turns it into the name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
