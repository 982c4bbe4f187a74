/*
 * Binds a dialog layout with a ConstraintLayout root holding a title text view, a ScrollView, a
 * LinearLayout, and tv_cancel and tv_sure text views. The inflate methods pass the built tree to
 * bind, which finds the five children in a fixed order and throws a NullPointerException naming
 * the first absent one.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

public final class DialogPermissionForwardToSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only locates this LinearLayout; nothing in this class adds or removes its children.
   */
  @NonNull
  public final LinearLayout permissionsLayout;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPermissionForwardToSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout permissionsLayout, @NonNull ScrollView svContent,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSure,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.permissionsLayout = permissionsLayout;
    this.svContent = svContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionForwardToSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own width and height attributes produce no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionForwardToSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching under this method's control; attachToParent true requires a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission_forward_to_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionForwardToSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its ID in id first, so a break leaves id at the one that was not
      // found.
      id = R.id.permissionsLayout;
      LinearLayout permissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (permissionsLayout == null) {
        break missingId;
      }

      // The ScrollView and permissionsLayout are found independently; bind does not check whether
      // one sits inside the other.
      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // The ConstraintLayout cast runs only after all five children were found.
      return new DialogPermissionForwardToSettingsBinding((ConstraintLayout) rootView,
          permissionsLayout, svContent, tvCancel, tvSure, tvTitle);
    }
    // For a tree lacking tv_sure, id is R.id.tv_sure at the break and the message ends with
    // :id/tv_sure; tv_title is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
