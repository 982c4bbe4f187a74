/*
 * Binds the platform_item_label layout, a ConstraintLayout with a CheckBox and a label text, to
 * typed fields. Inflating hands the root to bind, which finds both children or throws with the
 * name of the first one absent.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.platform.R;

public final class PlatformItemLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final AppCompatTextView tvLabel;

  private PlatformItemLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformItemLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformItemLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, after inflating against parent for layout params; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.platform_item_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformItemLabelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    missingId: {
      // Checked before tv_label, so when both are missing the error names checkbox.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; only reached once both lookups
      // returned non-null views.
      return new PlatformItemLabelBinding((ConstraintLayout) rootView, checkbox, tvLabel);
    }
    // id holds the failed lookup's id, which getResourceName turns into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
