/*
 * Holds typed references to six children of the webview_fragment_column layout under a
 * ConstraintLayout root. The children are a FrameLayout btnShare, two share image views, a
 * placeholder image, a WebProgress bar and a DWebView. Both inflate overloads funnel into bind.
 * Bind either returns an instance with every field set or throws naming the first id it could not
 * find.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.webview.R;
import com.welmenia.media.widget.WebProgress;

public final class WebviewFragmentColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnShare is typed as a FrameLayout, so only ViewGroup and View methods are available on it,
   * not Button ones.
   */
  @NonNull
  public final FrameLayout btnShare;

  @NonNull
  public final AppCompatImageView ivShareBg;

  @NonNull
  public final AppCompatImageView ivShareImage;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final DWebView webView;

  private WebviewFragmentColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnShare, @NonNull AppCompatImageView ivShareBg,
      @NonNull AppCompatImageView ivShareImage, @NonNull AppCompatImageView placeholderImage,
      @NonNull WebProgress progressBar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivShareBg = ivShareBg;
    this.ivShareImage = ivShareImage;
    this.placeholderImage = placeholderImage;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it;
    // attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.webview_fragment_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentColumnBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Six lookups run in field order from btn_share to webView. For example, if iv_share_image and
    // webView are both absent, id stops at R.id.iv_share_image and only that name is reported.
    missingId: {
      id = R.id.btn_share;
      // Each lookup searches the whole tree under rootView, so nested children are found as well
      // as direct ones.
      FrameLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      AppCompatImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      AppCompatImageView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws a ClassCastException.
      return new WebviewFragmentColumnBinding((ConstraintLayout) rootView, btnShare, ivShareBg,
          ivShareImage, placeholderImage, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
