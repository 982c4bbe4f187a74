/*
 * Holds typed references to the placeholder image, WebProgress bar and DWebView of the
 * webview_fragment_container layout, whose root is a FrameLayout. It has the same three fields and
 * id lookups as the browser activity binding but inflates a different layout. Instances come from
 * bind, reached from either inflate overload or called directly on an existing root.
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

public final class WebviewFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final DWebView webView;

  /**
   * Private, so every instance comes from bind, which ensures that none of the arguments is null.
   */
  private WebviewFragmentContainerBinding(@NonNull FrameLayout rootView,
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
  public static WebviewFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params suited to parent; the flag
    // below decides attachment.
    View root = inflater.inflate(R.layout.webview_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentContainerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view: with no placeholder_image, id is
    // R.id.placeholder_image and neither later view is searched for.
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

      return new WebviewFragmentContainerBinding((FrameLayout) rootView, placeholderImage,
          progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, for example
    // <package>:id/webView when only webView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
