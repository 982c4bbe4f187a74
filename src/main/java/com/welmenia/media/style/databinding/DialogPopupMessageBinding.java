/*
 * Binds the dialog_popup_message layout: a RelativeLayout root holding negative and positive
 * button text views and a tip text view. inflate builds the view tree, optionally adds it to the
 * parent, and hands the root to bind. bind resolves the three children by id in turn and throws
 * with the name of the first absent one.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class DialogPopupMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView btnSelectNegative;

  @NonNull
  public final AppCompatTextView btnSelectPositive;

  @NonNull
  public final AppCompatTextView txtDialogTip;

  private DialogPopupMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView btnSelectNegative, @NonNull AppCompatTextView btnSelectPositive,
      @NonNull AppCompatTextView txtDialogTip) {
    this.rootView = rootView;
    this.btnSelectNegative = btnSelectNegative;
    this.btnSelectPositive = btnSelectPositive;
    this.txtDialogTip = txtDialogTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, so inflate returns the layout's own root.
    View root = inflater.inflate(R.layout.dialog_popup_message, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupMessageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order is negative, then positive, then tip. If btn_selectPositive is missing, the
      // message names it even when txt_dialog_tip is also missing, because the search stops at the
      // first gap.
      id = R.id.btn_selectNegative;
      AppCompatTextView btnSelectNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectNegative == null) {
        break missingId;
      }

      id = R.id.btn_selectPositive;
      AppCompatTextView btnSelectPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPositive == null) {
        break missingId;
      }

      id = R.id.txt_dialog_tip;
      AppCompatTextView txtDialogTip = ViewBindings.findChildViewById(rootView, id);
      if (txtDialogTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise the cast throws a ClassCastException after
      // every child has been found.
      return new DialogPopupMessageBinding((RelativeLayout) rootView, btnSelectNegative,
          btnSelectPositive, txtDialogTip);
    }
    // Runs only after a break, with id left on the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
