/*
 * Binds the style_activity_scan layout: a ConstraintLayout root holding a CameraX PreviewView, a
 * ViewfinderView, a TitleBar and a FrameLayout with an image view inside it. bind finds the five
 * children one after another and builds the binding only when all of them exist, so every public
 * field is non-null. Both inflate overloads go through bind.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class StyleActivityScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelectorImage;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout selectorImageRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewfinderView viewfinderView;

  private StyleActivityScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelectorImage, @NonNull PreviewView previewView,
      @NonNull FrameLayout selectorImageRoot, @NonNull TitleBar titleBar,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivSelectorImage = ivSelectorImage;
    this.previewView = previewView;
    this.selectorImageRoot = selectorImageRoot;
    this.titleBar = titleBar;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StyleActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that the result is the layout root; if
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.style_activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StyleActivityScanBinding bind(@NonNull View rootView) {
    int id;
    // The children are searched in the order below, and the first missing one ends the search. For
    // example, if ivSelectorImage and previewView are found but selector_image_root is not, id
    // still holds selector_image_root when the break runs. The exception then names that id, and
    // titleBar and viewfinderView are never checked.
    missingId: {
      id = R.id.ivSelectorImage;
      AppCompatImageView ivSelectorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectorImage == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.selector_image_root;
      FrameLayout selectorImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (selectorImageRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException
      // unless the view given to bind is a ConstraintLayout.
      return new StyleActivityScanBinding((ConstraintLayout) rootView, ivSelectorImage, previewView,
          selectorImageRoot, titleBar, viewfinderView);
    }
    // Runs only after a break, when id holds the missing view's id, which getResourceName turns
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
