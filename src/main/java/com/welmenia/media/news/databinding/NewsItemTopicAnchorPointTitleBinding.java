/*
 * Wraps a layout made of a single AppCompatTextView, which serves both as the root returned by
 * getRoot and as the tvTitle field. bind makes no child lookups, so it can fail only on a null
 * view or a root of another type.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.news.R;

public final class NewsItemTopicAnchorPointTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsItemTopicAnchorPointTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicAnchorPointTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicAnchorPointTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. It must be non-null if attachToParent is
    // true, since addView is called on it next.
    View root = inflater.inflate(R.layout.news_item_topic_anchor_point_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicAnchorPointTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root itself, so no id lookup is made and both fields hold the same
    // reference.
    AppCompatTextView tvTitle = (AppCompatTextView) rootView;

    return new NewsItemTopicAnchorPointTitleBinding((AppCompatTextView) rootView, tvTitle);
  }
}
