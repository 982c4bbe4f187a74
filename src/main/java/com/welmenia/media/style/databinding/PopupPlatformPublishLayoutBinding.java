/*
 * Binds a LinearLayoutCompat-rooted popup layout with two AppCompatTextView children, btnApply and
 * btnReport. inflate builds the tree and hands it to bind, which requires both ids and reports the
 * first missing one by name.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class PopupPlatformPublishLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnApply;

  @NonNull
  public final AppCompatTextView btnReport;

  private PopupPlatformPublishLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnApply, @NonNull AppCompatTextView btnReport) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnReport = btnReport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPlatformPublishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPlatformPublishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The view is attached by the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_platform_publish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPlatformPublishLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btn_apply is checked first, so when both buttons are missing the exception names btn_apply
    // and btn_report is never looked up.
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

      // Reached only when both buttons are found. A root that is not a LinearLayoutCompat fails
      // the cast with ClassCastException.
      return new PopupPlatformPublishLayoutBinding((LinearLayoutCompat) rootView, btnApply,
          btnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
