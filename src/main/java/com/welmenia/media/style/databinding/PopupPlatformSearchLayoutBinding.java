/*
 * Binds the popup_platform_search_layout layout, a LinearLayout with two text views under
 * btn_apply and btn_report. Both inflate paths end in bind, which checks the two IDs in order and
 * throws, naming the first one missing. The fields are plain text views, so any click handling has
 * to be set on them by the caller.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.style.R;

public final class PopupPlatformSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatTextView btnReport;

  private PopupPlatformSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnApply, @NonNull AppCompatTextView btnReport) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlatformSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlatformSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root takes layout params from the parent but is attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.popup_platform_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlatformSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btn_apply is checked before btn_report, so if both are missing only btn_apply is reported.
    missingId: {
      id = R.id.btn_apply;
      AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btn_report;
      AppCompatTextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new PopupPlatformSearchLayoutBinding((LinearLayout) rootView, btnApply, btnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
