/*
 * Binds a personal media list layout whose root is a StateLayout containing a SmartRefreshLayout
 * and a RecyclerView. inflate inflates unattached and hands the root to bind. bind looks up the
 * two children by ID and casts the root, so getRoot and stateLayout are the same object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentMediaPersonalListBinding implements ViewBinding {
  /**
   * Same instance as stateLayout, returned by getRoot.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  private NewsFragmentMediaPersonalListBinding(@NonNull StateLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentMediaPersonalListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMediaPersonalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the StateLayout root rather than parent.
    View root = inflater.inflate(R.layout.news_fragment_media_personal_list, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMediaPersonalListBinding bind(@NonNull View rootView) {
    int id;
    // recycleView is checked before refreshLayout; if both are missing, only recycleView is
    // reported.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches descendants only, so it is
      // cast; a non-StateLayout root throws ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      return new NewsFragmentMediaPersonalListBinding((StateLayout) rootView, recycleView,
          refreshLayout, stateLayout);
    }
    // The message ends in the missing entry's name, for example id/recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
