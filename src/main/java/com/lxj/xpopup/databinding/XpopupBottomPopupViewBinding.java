/*
 * Binds the _xpopup_bottom_popup_view layout, whose root is a SmartDragLayout. Inflation goes
 * through the three-argument inflate and then bind. bind checks for null, casts the root, and
 * exposes it through getRoot and through bottomPopupContainer, which hold one shared instance.
 */
package com.lxj.xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.R;
import com.lxj.xpopup.widget.SmartDragLayout;

public final class XpopupBottomPopupViewBinding implements ViewBinding {
  @NonNull
  private final SmartDragLayout rootView;

  /**
   * Points at the root view itself, not at a child found by id.
   */
  @NonNull
  public final SmartDragLayout bottomPopupContainer;

  private XpopupBottomPopupViewBinding(@NonNull SmartDragLayout rootView,
      @NonNull SmartDragLayout bottomPopupContainer) {
    this.rootView = rootView;
    this.bottomPopupContainer = bottomPopupContainer;
  }

  @Override
  @NonNull
  public SmartDragLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root receives no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupBottomPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_bottom_popup_view, parent, false);
    // attachToParent true with a null parent is not allowed, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupBottomPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // A root of any other type raises ClassCastException.
      SmartDragLayout bottomPopupContainer = (SmartDragLayout) rootView;

    return new XpopupBottomPopupViewBinding((SmartDragLayout) rootView,
        bottomPopupContainer);
  }
}
