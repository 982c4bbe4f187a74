/*
 * Binds the dialog_item_radio_station layout: a rounded-corner cover image and a name text view
 * inside a ConstraintLayout root. The root is also exposed as the public root field. Either
 * inflate overload creates the view and delegates to bind, which resolves the children by id and
 * fails with the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class DialogItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView ivCover;

  /**
   * Holds the same object as rootView and getRoot(). It is cast from the root rather than looked
   * up by id, so it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvName;

  private DialogItemRadioStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView ivCover, @NonNull ConstraintLayout root,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here, so the returned view is always the layout root.
    View root = inflater.inflate(R.layout.dialog_item_radio_station, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemRadioStationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // iv_cover is checked first. If it is absent, the method throws naming iv_cover and never
      // looks for tv_name.
      id = R.id.iv_cover;
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, before tv_name is
      // searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogItemRadioStationBinding((ConstraintLayout) rootView, ivCover, root, tvName);
    }
    // Only a break reaches this point, and id then names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
