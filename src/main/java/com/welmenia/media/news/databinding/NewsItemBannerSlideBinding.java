/*
 * Binds the news_item_banner_slide layout, where a RecyclerView is the layout's whole content.
 * bind takes the inflated root, checks it for null and stores it twice, as the private root and as
 * the public recSlider.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

public final class NewsItemBannerSlideBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recSlider;

  private NewsItemBannerSlideBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recSlider) {
    this.rootView = rootView;
    this.recSlider = recSlider;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_banner_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerSlideBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so this check is what stops a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the list itself.
    RecyclerView recSlider = (RecyclerView) rootView;

    // Both constructor arguments refer to one RecyclerView; a root that is not a RecyclerView
    // throws ClassCastException at the earlier cast.
    return new NewsItemBannerSlideBinding((RecyclerView) rootView, recSlider);
  }
}
