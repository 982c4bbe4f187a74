/*
 * Binds a popup layout rooted in a LinearLayoutCompat. It exposes two ConstraintLayout groups,
 * collectRoot and shareRoot, plus an image view and a text view for each of collect and share.
 * inflate builds the tree and passes it to bind, which checks all six ids in order and constructs
 * the holder only when every one is found. Otherwise bind throws with the name of the first
 * missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class PopupLiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout collectRoot;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout shareRoot;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvShare;

  private PopupLiveLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout collectRoot, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout shareRoot,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.collectRoot = collectRoot;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.shareRoot = shareRoot;
    this.tvCollect = tvCollect;
    this.tvShare = tvShare;
  }

  /**
   * The return type is narrowed to LinearLayoutCompat, so callers get the concrete root class
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams and attaching happens by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_live_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLiveLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If tv_collect and tv_share are both absent, id holds
    // R.id.tv_collect when the block exits, so that is the name reported.
    missingId: {
      id = R.id.collect_root;
      ConstraintLayout collectRoot = ViewBindings.findChildViewById(rootView, id);
      if (collectRoot == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.share_root;
      ConstraintLayout shareRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareRoot == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat, and any other root type throws
      // ClassCastException here.
      return new PopupLiveLayoutBinding((LinearLayoutCompat) rootView, collectRoot, ivCollect,
          ivShare, shareRoot, tvCollect, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
