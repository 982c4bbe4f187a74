/*
 * Keeps ready references to the list, refresh container, state container and title bar of the
 * center_bottom_menu_change_activity layout, under a LinearLayout root. The inflate methods
 * inflate the layout and pass the root to bind. bind finds the four views by id in order and
 * builds the binding only if all are found. Otherwise it throws with the resource name of the
 * first id that is missing.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CenterBottomMenuChangeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  private CenterBottomMenuChangeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterBottomMenuChangeActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root stays detached and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterBottomMenuChangeActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that the root's layout attributes resolve into params for that
    // parent, but defers attaching to the addView below. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.center_bottom_menu_change_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterBottomMenuChangeActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // Lookups follow this order, so a layout missing both recycleView and titleBar reports
      // recycleView.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // The found view must be a SmartRefreshLayout or a subclass. A view of another class under
      // refreshLayout throws ClassCastException instead of the missing-view exception.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      // Reached only when all four views were found; the cast requires a LinearLayout root.
      return new CenterBottomMenuChangeActivityBinding((LinearLayout) rootView, recycleView,
          refreshLayout, stateLayout, titleBar);
    }
    // id is the lookup that returned null, and its package:id/entry name is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
