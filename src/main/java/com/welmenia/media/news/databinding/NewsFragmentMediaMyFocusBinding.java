/*
 * Binds the "my focus" media layout, whose LinearLayout root holds a TitleBar, a StateLayout, a
 * SmartRefreshLayout and a GestureRecyclerView. bind finds four views by ID and takes the root by
 * casting. Because the layout exposes the root as a public field named rootView, the private
 * getRoot field is named rootView_, and both hold the same LinearLayout.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.recycleview.GestureRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentMediaMyFocusBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore only avoids clashing with the public rootView field,
   * which is the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final GestureRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The root itself, identical to getRoot; it is not found by ID.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  private NewsFragmentMediaMyFocusBinding(@NonNull LinearLayout rootView_,
      @NonNull GestureRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar) {
    // Both root fields receive the one LinearLayout that bind cast.
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NewsFragmentMediaMyFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentMediaMyFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.news_fragment_media_my_focus, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentMediaMyFocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The found view must be a GestureRecyclerView; another class under this ID throws
      // ClassCastException at assignment.
      GestureRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Inside bind, rootView is the parameter View and rootView_ is this local cast; the cast
      // runs after the first two lookups, so missing views there are reported first.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      // The root is passed twice, first for getRoot and then as the public rootView field.
      return new NewsFragmentMediaMyFocusBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, rootView_, stateLayout, titleBar);
    }
    // For example, a layout without titleBar yields a message ending in id/titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
