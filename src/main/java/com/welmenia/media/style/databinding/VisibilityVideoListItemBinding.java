/*
 * Binds the visibility_video_list_item layout: a RelativeLayout root with a position TextView and
 * a plain View named white_view. bind looks up both children in order, throws naming the first one
 * missing, and otherwise returns an object holding both.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class VisibilityVideoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView position;

  /**
   * Typed as plain View, so any view class under the white_view id satisfies the lookup.
   */
  @NonNull
  public final View whiteView;

  /**
   * Private, so an instance exists only after bind has found both children.
   */
  private VisibilityVideoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView position, @NonNull View whiteView) {
    this.rootView = rootView;
    this.position = position;
    this.whiteView = whiteView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisibilityVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisibilityVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when passed, is used for layout params only; addView below performs any
    // attaching.
    View root = inflater.inflate(R.layout.visibility_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisibilityVideoListItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.position;
      // Checked first, so if both children are absent the error names position rather than
      // white_view.
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.white_view;
      View whiteView = ViewBindings.findChildViewById(rootView, id);
      if (whiteView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new VisibilityVideoListItemBinding((RelativeLayout) rootView, position, whiteView);
    }
    // Reached after a break; id then holds the child that was not found, given here as its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
