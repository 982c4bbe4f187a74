/*
 * Binds the news_item_atlas_photo layout, a FrameLayout holding a LoadingView and two image views,
 * a PhotoView and a SubsamplingScaleImageView. inflate creates the views and calls bind, which
 * looks up the three children in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.lxj.xpopup.widget.LoadingView;
import com.welmenia.media.news.R;

public final class NewsItemAtlasPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final SubsamplingScaleImageView subsamplingView;

  /**
   * Only bind constructs instances, after all three lookups return non-null views.
   */
  private NewsItemAtlasPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView loadingView, @NonNull PhotoView photoView,
      @NonNull SubsamplingScaleImageView subsamplingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.photoView = photoView;
    this.subsamplingView = subsamplingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAtlasPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAtlasPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attaching keeps the returned view as the layout's root, while the parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.news_item_atlas_photo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAtlasPhotoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // For example, if subsamplingView is missing, loadingView and photoView are found first, and
    // id is left at R.id.subsamplingView for the message below.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.subsamplingView;
      SubsamplingScaleImageView subsamplingView = ViewBindings.findChildViewById(rootView, id);
      if (subsamplingView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a FrameLayout.
      return new NewsItemAtlasPhotoBinding((FrameLayout) rootView, loadingView, photoView,
          subsamplingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
