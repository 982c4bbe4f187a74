/*
 * Binds app_component_item_top_message, whose LinearLayoutCompat root holds a divider, an inner
 * LinearLayoutCompat container and a title text view. inflate builds the tree and passes it to
 * bind. bind checks component_divider, then ll_container, then tv_title, and throws naming the
 * first one missing. llRoot is filled from the root itself rather than by lookup.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppComponentItemTopMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * llRoot and getRoot() refer to the same LinearLayoutCompat, because bind assigns the root to
   * both.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final TextView tvTitle;

  private AppComponentItemTopMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View componentDivider, @NonNull LinearLayoutCompat llContainer,
      @NonNull LinearLayoutCompat llRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.llContainer = llContainer;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppComponentItemTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppComponentItemTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done separately, so
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.app_component_item_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppComponentItemTopMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each id is stored before its lookup, so when two views are missing, the one checked first is
    // named; with both ll_container and tv_title absent, ll_container is reported.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it needs no null check; the cast throws
      // ClassCastException if the root is not a LinearLayoutCompat.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AppComponentItemTopMessageBinding((LinearLayoutCompat) rootView, componentDivider,
          llContainer, llRoot, tvTitle);
    }
    // getResourceName turns the failing int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
