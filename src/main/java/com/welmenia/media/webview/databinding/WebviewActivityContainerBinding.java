/*
 * Holds typed references to eight children of the webview_activity_container layout, which has a
 * ConstraintLayout root. The children are a nested title bar, four image views, a title text, a
 * WebProgress bar and a DWebView. Both inflate overloads lead to bind, which can also be given a
 * root inflated elsewhere. Bind either returns an instance with all eight fields set or throws
 * naming the first missing id.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.webview.R;
import com.welmenia.media.widget.WebProgress;

public final class WebviewActivityContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final WebProgress progressBar;

  /**
   * The title bar is itself a ConstraintLayout, a nested container distinct from the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final DWebView webView;

  private WebviewActivityContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivShare,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView placeholderImage,
      @NonNull WebProgress progressBar, @NonNull ConstraintLayout titleBar,
      @NonNull AppCompatTextView tvTitle, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.leftIcon = leftIcon;
    this.placeholderImage = placeholderImage;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params; attaching is done separately, so the flag
    // decides it rather than the inflater.
    View root = inflater.inflate(R.layout.webview_activity_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityContainerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, ivClose first and webView last; only the first absent view
    // is reported, so a layout missing both iv_share and tv_title names iv_share.
    missingId: {
      id = R.id.iv_close;
      // Each lookup searches the whole tree under rootView, so views nested inside titleBar or any
      // other child are still found by id.
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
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

      id = R.id.titleBar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of any other type throws a
      // ClassCastException.
      return new WebviewActivityContainerBinding((ConstraintLayout) rootView, ivClose, ivShare,
          leftIcon, placeholderImage, progressBar, titleBar, tvTitle, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in package:id/entry form, for example
    // <package>:id/tv_title when tv_title is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
