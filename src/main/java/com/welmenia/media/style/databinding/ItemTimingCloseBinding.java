/*
 * Binds item_timing_close, a LinearLayoutCompat root with a CheckBox and a text view. inflate
 * builds the layout and calls bind, which looks up cb_selected and then tv_time. If either is
 * absent, bind throws a NullPointerException naming that id; otherwise it returns a binding whose
 * final fields stay fixed.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class ItemTimingCloseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemTimingCloseBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbSelected,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimingCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimingCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching. The addView below does the attaching, so a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_timing_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimingCloseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a failure at either step leaves the id of
      // the view that was not found.
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a
      // LinearLayoutCompat throws ClassCastException instead of the missing-view error.
      return new ItemTimingCloseBinding((LinearLayoutCompat) rootView, cbSelected, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
