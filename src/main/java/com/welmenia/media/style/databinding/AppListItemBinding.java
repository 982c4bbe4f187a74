/*
 * Wraps the app_list_item layout, whose root is itself the list, in a binding. inflate creates the
 * view, and bind checks it and casts it without any child lookup.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class AppListItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycleView;

  private AppListItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppListItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource ID to report, so a null root is reported by the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and recycleView are the same RecyclerView object. A root of any other type throws
    // ClassCastException here.
    RecyclerView recycleView = (RecyclerView) rootView;

    return new AppListItemBinding((RecyclerView) rootView, recycleView);
  }
}
