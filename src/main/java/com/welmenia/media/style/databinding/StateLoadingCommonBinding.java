/*
 * Wraps the state_loading_common layout, whose root is a ConstraintLayout holding a LoadingView
 * with id load_progressbar. Both inflate overloads end in bind, which finds that child, throws if
 * it is absent, and keeps the root and the child in final fields so callers reach them without
 * further lookups.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lxj.xpopup.widget.LoadingView;
import com.welmenia.media.style.R;

public final class StateLoadingCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadProgressbar;

  private StateLoadingCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadProgressbar) {
    this.rootView = rootView;
    this.loadProgressbar = loadProgressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLoadingCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params from parent, while
    // inflate still returns the layout root instead of parent. Attaching is done on the next line,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.state_loading_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_progressbar;
      LoadingView loadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the view passed to bind is a ConstraintLayout.
      return new StateLoadingCommonBinding((ConstraintLayout) rootView, loadProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
