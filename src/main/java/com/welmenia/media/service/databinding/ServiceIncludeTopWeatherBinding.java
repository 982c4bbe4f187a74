/*
 * Binds the nine child views of the service_include_top_weather layout, with a LinearLayout root,
 * to typed fields. inflate produces the view tree and passes it to bind. bind checks each required
 * child by id in order and either builds the binding or throws, naming the first missing id.
 * Callers then read the views, such as the degree, unit and weather texts and the location icon,
 * directly from the public fields.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.service.R;

public final class ServiceIncludeTopWeatherBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; unlike the screen bindings, it is not exposed as a
   * separate public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView locationIcon;

  @NonNull
  public final LinearLayoutCompat locationRoot;

  @NonNull
  public final ConstraintLayout locationWeatherRoot;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final AppCompatTextView tvWeatherInfo;

  @NonNull
  public final ConstraintLayout weatherRoot;

  /**
   * The constructor is private and receives only views bind has already checked for null.
   */
  private ServiceIncludeTopWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView locationIcon, @NonNull LinearLayoutCompat locationRoot,
      @NonNull ConstraintLayout locationWeatherRoot, @NonNull TextView tvDegree,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvUnit, @NonNull TextView tvWeather,
      @NonNull AppCompatTextView tvWeatherInfo, @NonNull ConstraintLayout weatherRoot) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.locationRoot = locationRoot;
    this.locationWeatherRoot = locationWeatherRoot;
    this.tvDegree = tvDegree;
    this.tvLocation = tvLocation;
    this.tvUnit = tvUnit;
    this.tvWeather = tvWeather;
    this.tvWeatherInfo = tvWeatherInfo;
    this.weatherRoot = weatherRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceIncludeTopWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceIncludeTopWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the parent's layout params be generated. Attachment is then
    // done by addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.service_include_top_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceIncludeTopWeatherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run from location_icon to weather_root. The first null breaks out with id still set
    // to that child's id, so the thrown message names it and the remaining ids are not checked.
    missingId: {
      id = R.id.location_icon;
      AppCompatImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.location_root;
      LinearLayoutCompat locationRoot = ViewBindings.findChildViewById(rootView, id);
      if (locationRoot == null) {
        break missingId;
      }

      // location_weather_root and weather_root are both looked up as ConstraintLayout. A view with
      // the right id but a different class would fail the generic cast inside this assignment.
      id = R.id.location_weather_root;
      ConstraintLayout locationWeatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (locationWeatherRoot == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // tv_weather_info is typed AppCompatTextView while tv_weather is a plain TextView. The field
      // types follow the view classes declared for each id.
      id = R.id.tv_weather_info;
      AppCompatTextView tvWeatherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeatherInfo == null) {
        break missingId;
      }

      id = R.id.weather_root;
      ConstraintLayout weatherRoot = ViewBindings.findChildViewById(rootView, id);
      if (weatherRoot == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. If the layout's root is not a LinearLayout, this
      // throws ClassCastException instead of the missing-view error.
      return new ServiceIncludeTopWeatherBinding((LinearLayout) rootView, locationIcon,
          locationRoot, locationWeatherRoot, tvDegree, tvLocation, tvUnit, tvWeather, tvWeatherInfo,
          weatherRoot);
    }
    // Turns the failing id into a resource name such as "package:id/tv_unit" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
