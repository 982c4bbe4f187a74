/*
 * Binds the state_loading_wpt_list layout, whose root is a lone AppCompatImageView. The binding
 * holds only that root, and getRoot returns it with its concrete type, so no child lookups happen.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class StateLoadingWptListBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  private StateLoadingWptListBinding(@NonNull AppCompatImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLoadingWptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLoadingWptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params here; a true attachToParent then adds the image view
    // to parent and needs parent to be non-null.
    View root = inflater.inflate(R.layout.state_loading_wpt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLoadingWptListBinding bind(@NonNull View rootView) {
    // The NullPointerException names the parameter, so a null view is reported here instead of
    // failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StateLoadingWptListBinding((AppCompatImageView) rootView);
  }
}
