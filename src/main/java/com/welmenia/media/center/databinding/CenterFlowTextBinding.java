/*
 * Wraps the center_flow_text layout, whose root is itself a CheckedTextView with no children to
 * look up, so binding reduces to a null check and a cast.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.center.R;

public final class CenterFlowTextBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private CenterFlowTextBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFlowTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFlowTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_flow_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterFlowTextBinding bind(@NonNull View rootView) {
    // The explicit check takes the place of the id lookups the other bindings use; a root that is
    // not a CheckedTextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CenterFlowTextBinding((CheckedTextView) rootView);
  }
}
