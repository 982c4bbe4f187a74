/*
 * Wraps a layout whose root is itself a DslTabLayout, so bind looks up no children and only casts
 * the view it is given. The private root and the public dslTabLayout field point to the same
 * object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;
import com.sctvcloud.dsltablayout.DslTabLayout;

public final class NewsItemTablayoutDnBinding implements ViewBinding {
  @NonNull
  private final DslTabLayout rootView;

  @NonNull
  public final DslTabLayout dslTabLayout;

  private NewsItemTablayoutDnBinding(@NonNull DslTabLayout rootView,
      @NonNull DslTabLayout dslTabLayout) {
    this.rootView = rootView;
    this.dslTabLayout = dslTabLayout;
  }

  @Override
  @NonNull
  public DslTabLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTablayoutDnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTablayoutDnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so layout params come from the parent while the caller
    // decides whether it is added.
    View root = inflater.inflate(R.layout.news_item_tablayout_dn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTablayoutDnBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView before the cast. A
    // non-null root of another type fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DslTabLayout dslTabLayout = (DslTabLayout) rootView;

    return new NewsItemTablayoutDnBinding((DslTabLayout) rootView, dslTabLayout);
  }
}
