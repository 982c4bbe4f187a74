/*
 * Wraps the news_layout_flliper resource, whose root is itself a FlipperMarqueeView with no
 * required children. bind does no id lookup and only casts the root, so it cannot fail because of
 * a missing child.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.marqueeLayout.FlipperMarqueeView;

public final class NewsLayoutFlliperBinding implements ViewBinding {
  @NonNull
  private final FlipperMarqueeView rootView;

  /**
   * The same object as rootView, offered under a named field.
   */
  @NonNull
  public final FlipperMarqueeView flipperMarqueeView;

  private NewsLayoutFlliperBinding(@NonNull FlipperMarqueeView rootView,
      @NonNull FlipperMarqueeView flipperMarqueeView) {
    this.rootView = rootView;
    this.flipperMarqueeView = flipperMarqueeView;
  }

  @Override
  @NonNull
  public FlipperMarqueeView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutFlliperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutFlliperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_layout_flliper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutFlliperBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a holder with null fields, so this guard rejects null
    // up front with a message naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root view of any other type throws ClassCastException here.
    FlipperMarqueeView flipperMarqueeView = (FlipperMarqueeView) rootView;

    return new NewsLayoutFlliperBinding((FlipperMarqueeView) rootView, flipperMarqueeView);
  }
}
