/*
 * Typed access to the news_background_banner_item layout: a FrameLayout root holding one
 * RoundCornerImageView with id image. inflate creates the views, and bind finds the image and
 * wraps both, throwing if the image is missing.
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
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsBackgroundBannerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView image;

  private NewsBackgroundBannerItemBinding(@NonNull FrameLayout rootView, @NonNull RoundCornerImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBackgroundBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBackgroundBannerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the root still takes layout params from parent. It is added
    // afterwards only when attachToParent is true, which then requires a parent.
    View root = inflater.inflate(R.layout.news_background_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBackgroundBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new NewsBackgroundBannerItemBinding((FrameLayout) rootView, image);
    }
    // Reached only by break: the resource name of the id being looked up goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
