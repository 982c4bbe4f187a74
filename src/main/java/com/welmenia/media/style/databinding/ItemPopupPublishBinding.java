/*
 * Binds item_popup_publish, whose whole layout is a single AppCompatTextView. The binding holds
 * only that root, and bind has no child ids to look up.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;

public final class ItemPopupPublishBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ItemPopupPublishBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupPublishBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView before the cast. A null root
    // would pass the cast and yield a binding holding null, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another view class throws ClassCastException here.
    return new ItemPopupPublishBinding((AppCompatTextView) rootView);
  }
}
