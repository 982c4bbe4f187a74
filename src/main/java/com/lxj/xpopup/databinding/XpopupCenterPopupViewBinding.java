/*
 * Holds the _xpopup_center_popup_view layout, whose root is a FrameLayout, behind a ViewBinding.
 * The inflate overloads create the view and pass it to bind. bind casts the root and records it
 * twice, so centerPopupContainer and getRoot refer to the same FrameLayout.
 */
package com.lxj.xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.R;

public final class XpopupCenterPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Alias of rootView; the layout's root doubles as the center container.
   */
  @NonNull
  public final FrameLayout centerPopupContainer;

  private XpopupCenterPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout centerPopupContainer) {
    this.rootView = rootView;
    this.centerPopupContainer = centerPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is returned detached, and the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupCenterPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout._xpopup_center_popup_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupCenterPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Throws ClassCastException when the root is not a FrameLayout.
      FrameLayout centerPopupContainer = (FrameLayout) rootView;

    return new XpopupCenterPopupViewBinding((FrameLayout) rootView, centerPopupContainer);
  }
}
