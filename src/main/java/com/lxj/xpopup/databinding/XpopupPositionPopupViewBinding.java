/*
 * Wraps the _xpopup_position_popup_view layout, whose root is a PositionPopupContainer, in a
 * ViewBinding. The three-argument inflate builds the view, adds it to the parent only on request,
 * and then calls bind. bind validates and casts the root. The root is stored as both rootView and
 * positionPopupContainer, so getRoot and the public field return one object.
 */
package com.lxj.xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.R;
import com.lxj.xpopup.widget.PositionPopupContainer;

public final class XpopupPositionPopupViewBinding implements ViewBinding {
  @NonNull
  private final PositionPopupContainer rootView;

  /**
   * Identical reference to rootView; the layout's root is the positioning container itself.
   */
  @NonNull
  public final PositionPopupContainer positionPopupContainer;

  private XpopupPositionPopupViewBinding(@NonNull PositionPopupContainer rootView,
      @NonNull PositionPopupContainer positionPopupContainer) {
    this.rootView = rootView;
    this.positionPopupContainer = positionPopupContainer;
  }

  @Override
  @NonNull
  public PositionPopupContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupPositionPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupPositionPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only, because the explicit addView handles
    // attachment.
    View root = inflater.inflate(R.layout._xpopup_position_popup_view, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupPositionPopupViewBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with message "rootView" for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Fails with ClassCastException if the root is not a PositionPopupContainer.
      PositionPopupContainer positionPopupContainer = (PositionPopupContainer) rootView;

    return new XpopupPositionPopupViewBinding((PositionPopupContainer) rootView,
        positionPopupContainer);
  }
}
