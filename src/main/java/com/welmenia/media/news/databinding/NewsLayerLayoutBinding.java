/*
 * Binds the news_layer_layout views: a button image and a status image found by id, plus the root
 * ConstraintLayout, which is also exposed as layerTrigger. inflate creates the hierarchy and
 * optionally adds it to a parent before calling bind. bind throws if either child id is missing.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.news.R;

public final class NewsLayerLayoutBinding implements ViewBinding {
  /**
   * Same object as layerTrigger, since bind passes the one cast root view to both constructor
   * parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLayer;

  @NonNull
  public final BLImageView ivLiveStatus;

  /**
   * The root view itself rather than a child, so it is taken by casting rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout layerTrigger;

  private NewsLayerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLayer, @NonNull BLImageView ivLiveStatus,
      @NonNull ConstraintLayout layerTrigger) {
    this.rootView = rootView;
    this.btnLayer = btnLayer;
    this.ivLiveStatus = ivLiveStatus;
    this.layerTrigger = layerTrigger;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Attaching is done by addView only when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.news_layer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Only btn_layer and iv_live_status are looked up. A break from either check leaves id set to
    // that view's id for the message below.
    missingId: {
      id = R.id.btn_layer;
      AppCompatImageView btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      BLImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      // Casting the root twice yields the same reference, so layerTrigger and getRoot return one
      // view. A non-ConstraintLayout root throws ClassCastException here, after both children were
      // found.
      ConstraintLayout layerTrigger = (ConstraintLayout) rootView;

      return new NewsLayerLayoutBinding((ConstraintLayout) rootView, btnLayer, ivLiveStatus,
          layerTrigger);
    }
    // Runs only after a break, turning the id of the missing child into a resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
