/*
 * Binds the state_loading_common_transparent layout, whose ConstraintLayout root has no bound
 * child views, so getRoot is the only view this binding exposes. Both inflate overloads return
 * through bind.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class StateLoadingCommonTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private StateLoadingCommonTransparentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLoadingCommonTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingCommonTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout params and is left unchanged.
    View root = inflater.inflate(R.layout.state_loading_common_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingCommonTransparentBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so the only failures are this null test and the cast below.
    // The cast throws ClassCastException if the view is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StateLoadingCommonTransparentBinding((ConstraintLayout) rootView);
  }
}
