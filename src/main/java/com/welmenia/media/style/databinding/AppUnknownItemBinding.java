/*
 * Wraps the app_unknown_item layout, which exposes no child views, so the binding only holds and
 * returns the root LinearLayoutCompat that inflate creates and bind casts.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppUnknownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private AppUnknownItemBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUnknownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUnknownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take its layout parameters from
    // that parent, while attaching stays under the control of attachToParent.
    View root = inflater.inflate(R.layout.app_unknown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUnknownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is checked here; a view that is not a LinearLayoutCompat throws
    // ClassCastException.
    return new AppUnknownItemBinding((LinearLayoutCompat) rootView);
  }
}
