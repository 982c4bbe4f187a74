/*
 * Binds the dialog_modify_group layout: a BLConstraintLayout root holding a save text view, an
 * editable group field, a close image, two title views and a divider. Callers go through either
 * inflate overload, which attaches the root to the parent only when asked and passes it to bind.
 * bind resolves the six children in a fixed order and builds the binding only when all of them are
 * present. Otherwise it throws with the resource name of the first one missing.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.style.R;

public final class DialogModifyGroupBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final TextView btnSaveGroup;

  @NonNull
  public final AppCompatEditText etGroup;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying the view_divider id satisfies the lookup.
   */
  @NonNull
  public final View viewDivider;

  private DialogModifyGroupBinding(@NonNull BLConstraintLayout rootView,
      @NonNull TextView btnSaveGroup, @NonNull AppCompatEditText etGroup,
      @NonNull AppCompatImageView ivClose, @NonNull TextView tvGroupTitle, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnSaveGroup = btnSaveGroup;
    this.etGroup = etGroup;
    this.ivClose = ivClose;
    this.tvGroupTitle = tvGroupTitle;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.dialog_modify_group, parent, false);
    // Precondition: a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyGroupBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each child is searched only if the ones before it were found. With btn_save_group and
      // et_group present but iv_close absent, the block exits with id = R.id.iv_close, and the
      // remaining three children go unchecked.
      id = R.id.btn_save_group;
      TextView btnSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGroup == null) {
        break missingId;
      }

      id = R.id.et_group;
      AppCompatEditText etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast runs only after all six lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise a ClassCastException.
      return new DialogModifyGroupBinding((BLConstraintLayout) rootView, btnSaveGroup, etGroup,
          ivClose, tvGroupTitle, tvTitle, viewDivider);
    }
    // Appends the package:type/entry name of the missing id to the fixed prefix of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
