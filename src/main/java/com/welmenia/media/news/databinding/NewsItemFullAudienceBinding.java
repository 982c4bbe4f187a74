/*
 * Binds the news_item_full_audience layout, whose root is itself a CircleImageView with no child
 * views to look up, so the binding holds only that root.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;

public final class NewsItemFullAudienceBinding implements ViewBinding {
  @NonNull
  private final CircleImageView rootView;

  private NewsItemFullAudienceBinding(@NonNull CircleImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemFullAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemFullAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CircleImageView itself is returned; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.news_item_full_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemFullAudienceBinding bind(@NonNull View rootView) {
    // The only failure check here, since no child ids need resolving; a null view is rejected
    // before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a CircleImageView.
    return new NewsItemFullAudienceBinding((CircleImageView) rootView);
  }
}
