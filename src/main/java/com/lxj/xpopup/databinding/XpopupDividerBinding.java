/*
 * Binds the _xpopup_divider layout, whose single root is a plain View. inflate creates it and may
 * add it to a parent before calling bind. bind performs no cast, so any non-null View is accepted,
 * and it is stored as both rootView and xpopupDivider.
 */
package com.lxj.xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.R;

public final class XpopupDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Refers to the root view itself.
   */
  @NonNull
  public final View xpopupDivider;

  private XpopupDividerBinding(@NonNull View rootView, @NonNull View xpopupDivider) {
    this.rootView = rootView;
    this.xpopupDivider = xpopupDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is added below if requested.
    View root = inflater.inflate(R.layout._xpopup_divider, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // No cast is needed, so unlike other bindings any View type is accepted.
      View xpopupDivider = rootView;

    return new XpopupDividerBinding(rootView, xpopupDivider);
  }
}
