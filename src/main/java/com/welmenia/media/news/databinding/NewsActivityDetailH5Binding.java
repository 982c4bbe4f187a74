/*
 * Binds the views of the news_activity_detail_h5 layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and either returns a
 * binding holding all of them or throws naming the first id it could not find.
 */
package com.welmenia.media.news.databinding;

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
import com.welmenia.media.news.R;
import com.welmenia.media.widget.WebProgress;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityDetailH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView placeholderImage;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final DWebView webView;

  /**
   * The constructor is private, so a binding exists only after bind has found every child, which
   * is why each field can be marked non-null.
   */
  private NewsActivityDetailH5Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView placeholderImage, @NonNull WebProgress progressBar,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.placeholderImage = placeholderImage;
    this.progressBar = progressBar;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityDetailH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityDetailH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which bind needs, and
    // parent only lends layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.news_activity_detail_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityDetailH5Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.placeholder_image;
      // The generic lookup is cast to the variable's type on assignment. A view of another class
      // under this id therefore throws ClassCastException instead of taking the missing-view path.
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      WebProgress progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new NewsActivityDetailH5Binding((FrameLayout) rootView, placeholderImage, progressBar,
          stateLayout, titleBar, webView);
    }
    // The checks run in field order, so if both placeholder_image and webView were absent only
    // placeholder_image is named. getResourceName gives the id's package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
