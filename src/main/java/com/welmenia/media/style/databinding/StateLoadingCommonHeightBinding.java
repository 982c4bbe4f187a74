/*
 * Binds the state_loading_common_height layout, a ConstraintLayout root with a LoadingView child
 * whose id is load_progressbar. Inflating goes through bind, so a binding built either way has
 * both views set and non-null. A caller can also call bind directly on a view that it inflated
 * itself.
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

public final class StateLoadingCommonHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadProgressbar;

  private StateLoadingCommonHeightBinding(@NonNull ConstraintLayout rootView,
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
  public static StateLoadingCommonHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingCommonHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here but not attaching keeps the returned view the layout root; with
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.state_loading_common_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingCommonHeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so that after a break it still holds the id that was not
      // found. The exception message then ends with that id's full resource name rather than a
      // bare integer.
      id = R.id.load_progressbar;
      LoadingView loadProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressbar == null) {
        break missingId;
      }

      return new StateLoadingCommonHeightBinding((ConstraintLayout) rootView, loadProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
