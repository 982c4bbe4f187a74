/*
 * Binds the item_custom_loading_layout layout, whose ConstraintLayout root contains one required
 * ProgressBar with id loadingView. The inflate overloads create the view and hand the created root
 * to bind. Bind either returns a binding holding both views or throws naming the missing id.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

public final class ItemCustomLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  private ItemCustomLoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the inflated root as the value
    // passed to bind, instead of the parent that attaching during inflation would return.
    View root = inflater.inflate(R.layout.item_custom_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomLoadingLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Id is set before the lookup so that, if the ProgressBar is absent, the code after the block
    // reports R.id.loadingView by its resource name.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after the child is found, so a root of another
      // type raises ClassCastException and not the missing-id message.
      return new ItemCustomLoadingLayoutBinding((ConstraintLayout) rootView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
