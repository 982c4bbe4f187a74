/*
 * Binds the dialog_font_download layout: a head image, a ContentLoadingProgressBar and a
 * BLConstraintLayout, all under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind. bind resolves iv_head, pb and root_bottom in that order and returns a populated instance,
 * or throws a NullPointerException naming the first ID not found.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.style.R;

/**
 * The constructor is private and used only by bind, so the three view fields are never null.
 */
public final class DialogFontDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  /**
   * This is ContentLoadingProgressBar from androidx, whose show and hide calls apply minimum
   * delays instead of toggling visibility immediately.
   */
  @NonNull
  public final ContentLoadingProgressBar pb;

  /**
   * This BLConstraintLayout comes from a package outside this one. bind requires only that the
   * view with ID root_bottom is of that type.
   */
  @NonNull
  public final BLConstraintLayout rootBottom;

  private DialogFontDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull ContentLoadingProgressBar pb,
      @NonNull BLConstraintLayout rootBottom) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.pb = pb;
    this.rootBottom = rootBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which bind needs. Attachment
    // happens manually afterwards and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_font_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontDownloadBinding bind(@NonNull View rootView) {
    // id holds each ID as it is tried, so a break leaves it at the first missing one.
    int id;
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.pb;
      ContentLoadingProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.root_bottom;
      BLConstraintLayout rootBottom = ViewBindings.findChildViewById(rootView, id);
      if (rootBottom == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeeded.
      return new DialogFontDownloadBinding((ConstraintLayout) rootView, ivHead, pb, rootBottom);
    }
    // For example, if pb is missing, root_bottom is never searched and the message ends with the
    // pb resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
