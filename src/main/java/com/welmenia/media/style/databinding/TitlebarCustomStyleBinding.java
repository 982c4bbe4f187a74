/*
 * Binds the titlebar_custom_style layout, whose views are put into a parent supplied by the
 * caller. This layout has no standalone root view: inflate adds the layout's views to parent, then
 * binds parent itself, so getRoot returns the caller's parent, typed only as View. bind then looks
 * up the access image and the three views named weather beneath it.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class TitlebarCustomStyleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView customAccessView;

  @NonNull
  public final AppCompatTextView weatherDegrees;

  @NonNull
  public final AppCompatImageView weatherIcon;

  @NonNull
  public final LinearLayoutCompat weatherRoot;

  private TitlebarCustomStyleBinding(@NonNull View rootView,
      @NonNull AppCompatImageView customAccessView, @NonNull AppCompatTextView weatherDegrees,
      @NonNull AppCompatImageView weatherIcon, @NonNull LinearLayoutCompat weatherRoot) {
    this.rootView = rootView;
    this.customAccessView = customAccessView;
    this.weatherDegrees = weatherDegrees;
    this.weatherIcon = weatherIcon;
    this.weatherRoot = weatherRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Unlike the other bindings, inflate has no parent-less overload, and parent cannot be null
    // because it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent straight away. Its return value is not
    // used because bind is called on parent, where the new children can now be found.
    inflater.inflate(R.layout.titlebar_custom_style, parent);
    return bind(parent);
  }

  @NonNull
  public static TitlebarCustomStyleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four children are searched in this order and the first missing one ends the search.
      // For example, if custom_access_view and weather_degrees are found but weather_icon is not,
      // id still holds weather_icon at the break, and weather_root is never checked.
      id = R.id.custom_access_view;
      AppCompatImageView customAccessView = ViewBindings.findChildViewById(rootView, id);
      if (customAccessView == null) {
        break missingId;
      }

      id = R.id.weather_degrees;
      AppCompatTextView weatherDegrees = ViewBindings.findChildViewById(rootView, id);
      if (weatherDegrees == null) {
        break missingId;
      }

      id = R.id.weather_icon;
      AppCompatImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = R.id.weather_root;
      LinearLayoutCompat weatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherRoot == null) {
        break missingId;
      }

      // rootView is kept without a cast, so any View type is accepted as the root, unlike the cast
      // roots in the other bindings.
      return new TitlebarCustomStyleBinding(rootView, customAccessView, weatherDegrees, weatherIcon,
          weatherRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
