/*
 * Holds typed references to the three children of the webview_activity_browser layout, which has a
 * FrameLayout root. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. Bind fails unless every child is found, so a returned instance never has an
 * empty field.
 */
package com.welmenia.media.webview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.webview.R;
import com.welmenia.media.widget.WebProgress;

public final class WebviewActivityBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final DWebView webView;

  private WebviewActivityBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView placeholderImage, @NonNull WebProgress progressBar,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.placeholderImage = placeholderImage;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent,
    // while the caller's flag below decides whether to attach.
    View root = inflater.inflate(R.layout.webview_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewActivityBrowserBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss: with no progressBar child, id ends as
    // R.id.progressBar and webView is never looked up.
    missingId: {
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

      // The cast requires the layout root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new WebviewActivityBrowserBinding((FrameLayout) rootView, placeholderImage,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
