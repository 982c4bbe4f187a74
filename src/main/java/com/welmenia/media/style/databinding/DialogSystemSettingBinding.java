/*
 * Binds the dialog_system_setting layout to three text views: a close label, a label whose id
 * names settings, and a message. inflate builds the view tree and passes its root to bind. bind
 * looks the three views up by id and returns an instance only when all exist, throwing a
 * NullPointerException for the first missing one.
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

import com.welmenia.media.style.R;

public final class DialogSystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvGoSet;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogSystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvGoSet,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvGoSet = tvGoSet;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; it gets the view only through
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSystemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and goes to the error path with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.tv_close;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_go_set;
      AppCompatTextView tvGoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvGoSet == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the three text views are children found
      // above.
      return new DialogSystemSettingBinding((ConstraintLayout) rootView, tvClose, tvGoSet,
          tvMessage);
    }
    // The message carries the full resource name, so a layout without one of the three ids fails
    // here at bind time instead of later, when a field is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
