/*
 * Binds the platform_topic_view layout, a ConstraintLayout row with a topic icon, topic text,
 * clear and enter icons and a frame at its end. bind looks up five children by id, takes reTopic
 * from the root itself and builds the binding; inflate just creates the tree and calls bind. A
 * missing child stops binding with an exception naming that child's id.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.platform.R;

public final class PlatformTopicViewBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to reTopic.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivEnter;

  @NonNull
  public final AppCompatImageView ivTopic;

  /**
   * Filled with the root, not a child, so it is always present and is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout reTopic;

  @NonNull
  public final FrameLayout topicEnd;

  @NonNull
  public final TextView tvTopic;

  private PlatformTopicViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClear, @NonNull AppCompatImageView ivEnter,
      @NonNull AppCompatImageView ivTopic, @NonNull ConstraintLayout reTopic,
      @NonNull FrameLayout topicEnd, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivEnter = ivEnter;
    this.ivTopic = ivTopic;
    this.reTopic = reTopic;
    this.topicEnd = topicEnd;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view for bind. When attachToParent
    // is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.platform_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformTopicViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      AppCompatImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      AppCompatImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      // reTopic is the root itself rather than a looked-up child, so it is taken by a cast. A root
      // that is not a ConstraintLayout throws ClassCastException here, before topic_end and
      // tv_topic are checked.
      ConstraintLayout reTopic = (ConstraintLayout) rootView;

      id = R.id.topic_end;
      FrameLayout topicEnd = ViewBindings.findChildViewById(rootView, id);
      if (topicEnd == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      return new PlatformTopicViewBinding((ConstraintLayout) rootView, ivClear, ivEnter, ivTopic,
          reTopic, topicEnd, tvTopic);
    }
    // Resolves id to its resource name, so a missing tv_topic is reported by name, as an
    // id/tv_topic entry, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
