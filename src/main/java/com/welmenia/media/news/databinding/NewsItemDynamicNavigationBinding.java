/*
 * Binds the news_item_dynamic_navigation layout, exposing its ConstraintLayout root, a divider
 * view and a LinearLayoutCompat named container. inflate builds the tree and delegates to bind.
 * bind looks up component_divider and then container and returns a binding only when both exist.
 * Otherwise it throws a NullPointerException with the absent id's resource name.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;

public final class NewsItemDynamicNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Typed as LinearLayoutCompat, so the view found under R.id.container must be of that type or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat container;

  private NewsItemDynamicNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View componentDivider, @NonNull LinearLayoutCompat container) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDynamicNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDynamicNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value as the layout root; parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.news_item_dynamic_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDynamicNavigationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new NewsItemDynamicNavigationBinding((ConstraintLayout) rootView, componentDivider,
          container);
    }
    // Reached only through a break, with id set to whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
