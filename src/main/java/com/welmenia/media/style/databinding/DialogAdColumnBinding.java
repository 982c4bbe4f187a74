/*
 * Binds the dialog_ad_column layout, a ConstraintLayout holding three text views and one
 * RoundCornerImageView, to typed fields. inflate builds the tree, and bind looks up ad_cancel,
 * ad_image, ad_sure and ad_title in that order. The first absent view stops the search, and its
 * resource name goes into a NullPointerException. Only a complete set of found views becomes a
 * binding, so no field is ever null.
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

public final class DialogAdColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView adCancel;

  @NonNull
  public final RoundCornerImageView adImage;

  @NonNull
  public final AppCompatTextView adSure;

  @NonNull
  public final AppCompatTextView adTitle;

  private DialogAdColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView adCancel, @NonNull RoundCornerImageView adImage,
      @NonNull AppCompatTextView adSure, @NonNull AppCompatTextView adTitle) {
    this.rootView = rootView;
    this.adCancel = adCancel;
    this.adImage = adImage;
    this.adSure = adSure;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root's layout attributes are applied against that parent even if
    // attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_ad_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdColumnBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_cancel;
      AppCompatTextView adCancel = ViewBindings.findChildViewById(rootView, id);
      if (adCancel == null) {
        break missingId;
      }

      id = R.id.ad_image;
      // The generic lookup is cast at this assignment, so a view of another class under ad_image
      // throws ClassCastException instead of breaking to the missing-ID message.
      RoundCornerImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_sure;
      AppCompatTextView adSure = ViewBindings.findChildViewById(rootView, id);
      if (adSure == null) {
        break missingId;
      }

      id = R.id.ad_title;
      AppCompatTextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      return new DialogAdColumnBinding((ConstraintLayout) rootView, adCancel, adImage, adSure,
          adTitle);
    }
    // For example, if ad_sure is absent, id equals R.id.ad_sure here and ad_title is never
    // searched, so the message names ad_sure alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
