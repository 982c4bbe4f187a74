/*
 * Holds typed references to the views of the platform_main_list layout: a refresh layout, a
 * gesture-aware list, a state layout, and a release button with its image. The inflate overloads
 * inflate that layout and pass its root to bind, which can also be used directly on an already
 * inflated view. An instance is built only when all five children are found, so every public field
 * is non-null. The root FrameLayout has no public field and is reached through getRoot.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.platform.R;
import com.welmenia.media.widget.recycleview.GestureRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformMainListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnRelease;

  @NonNull
  public final GestureRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView releaseImage;

  @NonNull
  public final StateLayout stateLayout;

  private PlatformMainListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnRelease,
      @NonNull GestureRecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull AppCompatImageView releaseImage, @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.releaseImage = releaseImage;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it supply layout params for the root without
    // adding it; addView below attaches only on request.
    View root = inflater.inflate(R.layout.platform_main_list, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMainListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_release;
      FrameLayout btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.recycleView;
      GestureRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.release_image;
      AppCompatImageView releaseImage = ViewBindings.findChildViewById(rootView, id);
      if (releaseImage == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed; a root that isn't a FrameLayout fails
      // here with ClassCastException.
      return new PlatformMainListBinding((FrameLayout) rootView, btnRelease, recycleView,
          refreshLayout, releaseImage, stateLayout);
    }
    // Example: if recycleView and stateLayout are both missing, the block is left at the
    // recycleView check, so id names recycleView alone; getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
