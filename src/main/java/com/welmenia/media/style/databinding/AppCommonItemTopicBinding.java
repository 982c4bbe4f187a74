/*
 * Binds the views of the app_common_item_topic layout to typed final fields: a LinearLayout root
 * holding a divider, a FrameLayout, a RecyclerView and a text view. Both inflate overloads build
 * the view tree and end in bind. bind looks up each child by id in a fixed order and builds the
 * instance only when all four are found; otherwise it throws, naming the first id it could not
 * find. The fields are set once in the private constructor, so an instance stays tied to the view
 * tree it was bound to.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItemTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final FrameLayout frData;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final AppCompatTextView tvHot;

  private AppCommonItemTopicBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull FrameLayout frData, @NonNull RecyclerView rec,
      @NonNull AppCompatTextView tvHot) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.frData = frData;
    this.rec = rec;
    this.tvHot = tvHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the parent only
    // supplies layout params; the root is added by hand below. Passing true here requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemTopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that was not found.
    // For example, a layout without tv_hot passes the first three checks and reaches the throw
    // with id = R.id.tv_hot.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.fr_data;
      FrameLayout frData = ViewBindings.findChildViewById(rootView, id);
      if (frData == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      AppCompatTextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view exception.
      return new AppCommonItemTopicBinding((LinearLayout) rootView, componentDivider, frData, rec,
          tvHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
