/*
 * Binds the main news fragment layout, whose root is a FrameLayout, to a bar layout, a container,
 * a background image, a TitleBarMultiLayout title bar, a top image and the frame around it.
 * inflate always produces an unattached root first and passes it to bind. bind resolves six IDs in
 * a fixed order and builds the binding only if all are present; otherwise it throws, naming the
 * first missing one. Instances come only from these static factories, because the constructor is
 * private.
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

import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout;

public final class NewsFragmentMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout barLayout;

  /**
   * A child FrameLayout found by its own ID, separate from the root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBackgroundImage;

  @NonNull
  public final TitleBarMultiLayout titleBar;

  /**
   * topImage and topImageRoot are found independently by ID; bind does not check that one contains
   * the other.
   */
  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final FrameLayout topImageRoot;

  private NewsFragmentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout barLayout,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivBackgroundImage,
      @NonNull TitleBarMultiLayout titleBar, @NonNull AppCompatImageView topImage,
      @NonNull FrameLayout topImageRoot) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.container = container;
    this.ivBackgroundImage = ivBackgroundImage;
    this.titleBar = titleBar;
    this.topImage = topImage;
    this.topImageRoot = topImageRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root gets no container layout params and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root, so bind can cast it to FrameLayout.
    View root = inflater.inflate(R.layout.news_fragment_main, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break carries the exact missing ID to the throw;
    // for example, if titleBar is absent, top_image and top_image_root are never searched.
    missingId: {
      id = R.id.bar_layout;
      FrameLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_background_image;
      AppCompatImageView ivBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundImage == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarMultiLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_image;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_image_root;
      FrameLayout topImageRoot = ViewBindings.findChildViewById(rootView, id);
      if (topImageRoot == null) {
        break missingId;
      }

      return new NewsFragmentMainBinding((FrameLayout) rootView, barLayout, container,
          ivBackgroundImage, titleBar, topImage, topImageRoot);
    }
    // The resource name turns the numeric ID into readable text, for example ending in
    // id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
