/*
 * Binds the news_item_banner_dn layout, whose root is itself a RecyclerView, so bind needs no
 * child lookups. inflate creates that list and passes it to bind, which exposes it both through
 * getRoot and as the recDn field.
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

public final class NewsItemBannerDnBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recDn;

  private NewsItemBannerDnBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recDn) {
    this.rootView = rootView;
    this.recDn = recDn;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemBannerDnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemBannerDnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_banner_dn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemBannerDnBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass the cast and
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the list itself.
    RecyclerView recDn = (RecyclerView) rootView;

    // recDn and rootView are the same object; a root of another class fails at the earlier cast
    // with ClassCastException.
    return new NewsItemBannerDnBinding((RecyclerView) rootView, recDn);
  }
}
