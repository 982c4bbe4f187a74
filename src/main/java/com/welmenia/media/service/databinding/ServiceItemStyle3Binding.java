/*
 * Provides typed fields for the service_item_style3 layout: a LinearLayout root, an outer title, a
 * more text and a RecyclerView. Both inflate forms hand the new tree to bind. bind resolves
 * tv_out_title, tv_more and recyclerView in that order and builds the holder only when all three
 * exist, otherwise throwing with the first missing id's name.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.service.R;

public final class ServiceItemStyle3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvOutTitle;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, and only bind calls it, after every lookup has returned a view.
   */
  private ServiceItemStyle3Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvOutTitle, @NonNull AppCompatTextView tvMore, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvOutTitle = tvOutTitle;
    this.tvMore = tvMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ width and height attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemStyle3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_item_style3, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemStyle3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_out_title;
      AppCompatTextView tvOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTitle == null) {
        break missingId;
      }

      id = R.id.tv_more;
      AppCompatTextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ServiceItemStyle3Binding((LinearLayout) rootView, tvOutTitle, tvMore, recyclerView);
    }
    // For example, if recyclerView is absent, the first two lookups pass, id ends as
    // R.id.recyclerView, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
