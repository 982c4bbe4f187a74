/*
 * Binds the center_message_item_layout layout, whose root is a SmartRefreshLayout holding a
 * RecyclerView and a StateLayout. bind searches for recycleView and stateLayout by id. The refresh
 * layout is not searched; it is the root itself, cast. rootView and refreshLayout therefore hold
 * the same object, and getRoot returns that object.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CenterMessageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Found through the id recycleView. The field name keeps that spelling.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * The same instance as rootView, taken by casting the root rather than by an id lookup, so it is
   * always present once bind succeeds.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private CenterMessageItemLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMessageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the SmartRefreshLayout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.center_message_item_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMessageItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast runs after recycleView is found and before stateLayout is searched. A root of any
      // other type throws ClassCastException here, and the missing-view path is never reached for
      // stateLayout.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refreshLayout, after both lookups
      // have succeeded.
      return new CenterMessageItemLayoutBinding((SmartRefreshLayout) rootView, recycleView,
          refreshLayout, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // On failure, id is either R.id.recycleView or R.id.stateLayout, because the root itself is
    // never looked up by id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
