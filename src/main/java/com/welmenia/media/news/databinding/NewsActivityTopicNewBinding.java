/*
 * Typed view references for the news_activity_topic_new layout. inflate builds the view tree and
 * hands it to bind, which finds the stateLayout and container children by id and wraps them with
 * the LinearLayout root. Each view is found once at bind time, so callers reach it later without
 * further lookups.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsActivityTopicNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout container;

  private NewsActivityTopicNewBinding(@NonNull LinearLayout rootView, @NonNull StateLayout stateLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityTopicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityTopicNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. attachToParent true needs
    // a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.news_activity_topic_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityTopicNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left by break at the first child not found. id still holds that
    // child's id, so the exception names the missing one.
    missingId: {
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new NewsActivityTopicNewBinding((LinearLayout) rootView, stateLayout, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
