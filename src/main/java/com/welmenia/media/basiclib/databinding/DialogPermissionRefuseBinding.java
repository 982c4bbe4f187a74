/*
 * Binds a dialog layout whose ConstraintLayout root holds four AppCompatTextViews for a title, a
 * message, cancel and sure. inflate builds the tree and calls bind, which succeeds only if all
 * four IDs resolve and otherwise throws a NullPointerException naming the first one missing.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

public final class DialogPermissionRefuseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tv_cancel, tv_sure and tv_title reuse ID names from the forward-to-settings dialog, but each
   * binding searches only its own tree, so the shared names find different views.
   */
  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPermissionRefuseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.dialog_permission_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRefuseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order cancel, message, sure, title, and that order decides which ID is
      // reported when several are absent.
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and fails only at this cast.
      return new DialogPermissionRefuseBinding((ConstraintLayout) rootView, tvCancel, tvMessage,
          tvSure, tvTitle);
    }
    // For example, if both tv_message and tv_title are missing, only :id/tv_message appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
