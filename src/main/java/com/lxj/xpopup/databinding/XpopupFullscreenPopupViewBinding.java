/*
 * Wraps the _xpopup_fullscreen_popup_view layout, rooted at a FrameLayout, in a ViewBinding. Both
 * inflate overloads reach bind, either directly or through one another. bind casts the root once
 * and assigns it to rootView and fullPopupContainer, so both always name the same view.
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

public final class XpopupFullscreenPopupViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView, not a nested child.
   */
  @NonNull
  public final FrameLayout fullPopupContainer;

  private XpopupFullscreenPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fullPopupContainer) {
    this.rootView = rootView;
    this.fullPopupContainer = fullPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupFullscreenPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the result is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupFullscreenPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below controls attachment.
    View root = inflater.inflate(R.layout._xpopup_fullscreen_popup_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true is not allowed, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupFullscreenPopupViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // ClassCastException results if the root is not a FrameLayout.
      FrameLayout fullPopupContainer = (FrameLayout) rootView;

    return new XpopupFullscreenPopupViewBinding((FrameLayout) rootView, fullPopupContainer);
  }
}
