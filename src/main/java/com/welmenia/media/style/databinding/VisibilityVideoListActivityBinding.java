/*
 * Binds the visibility_video_list_activity layout, a FrameLayout root holding one RecyclerView.
 * inflate creates the view, and bind checks that the list is present before building the object,
 * throwing if it is not.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class VisibilityVideoListActivityBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; bind's cast fixes its type as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private VisibilityVideoListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisibilityVideoListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisibilityVideoListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attaching is done separately with
    // addView.
    View root = inflater.inflate(R.layout.visibility_video_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisibilityVideoListActivityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The lookup searches below the FrameLayout root and returns null when there is no
      // recycler_view child.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new VisibilityVideoListActivityBinding((FrameLayout) rootView, recyclerView);
    }
    // Runs only when recycler_view is missing, and builds the error text from that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
