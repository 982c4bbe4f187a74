/*
 * Wraps a RelativeLayout-rooted layout that holds an image view and a frame container, and exposes
 * both as non-null fields. inflate builds the view tree and passes it to bind, which resolves each
 * child by id and builds the object only when all are found.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class PlayerVideoPrimitiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLastFrame;

  @NonNull
  public final FrameLayout surfaceContainer;

  private PlayerVideoPrimitiveBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLastFrame, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.ivLastFrame = ivLastFrame;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoPrimitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoPrimitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand below, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.player_video_primitive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoPrimitiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child: if both
    // are absent, the message names iv_last_frame.
    missingId: {
      id = R.id.iv_last_frame;
      AppCompatImageView ivLastFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivLastFrame == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PlayerVideoPrimitiveBinding((RelativeLayout) rootView, ivLastFrame,
          surfaceContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
