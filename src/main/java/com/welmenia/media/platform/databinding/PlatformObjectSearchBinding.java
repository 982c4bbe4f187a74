/*
 * Holds typed references to the views of the platform_object_search layout: a delete icon, a text
 * view, a tag flow layout, two container roots, a RecyclerView with refresh and state layouts, and
 * a title bar exposed as a nested SearchLayoutBinding. The inflate overloads inflate that layout
 * and pass its root to bind, which can also bind an existing view from that layout. bind checks
 * nine children in a fixed order and builds an instance only when all are present, so every field
 * is non-null. The root ConstraintLayout has no public field and is reached through getRoot.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.platform.R;
import com.welmenia.media.style.databinding.SearchLayoutBinding;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class PlatformObjectSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteRecordView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final AppCompatTextView lastRecordView;

  @NonNull
  public final ConstraintLayout lastSearchRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayoutCompat searchListRoot;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * This field holds a binding over the included title bar rather than a view; bind builds it from
   * the view with id titleBar.
   */
  @NonNull
  public final SearchLayoutBinding titleBar;

  private PlatformObjectSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteRecordView, @NonNull TagFlowLayout flowLayout,
      @NonNull AppCompatTextView lastRecordView, @NonNull ConstraintLayout lastSearchRoot,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayoutCompat searchListRoot, @NonNull StateLayout stateLayout,
      @NonNull SearchLayoutBinding titleBar) {
    this.rootView = rootView;
    this.deleteRecordView = deleteRecordView;
    this.flowLayout = flowLayout;
    this.lastRecordView = lastRecordView;
    this.lastSearchRoot = lastSearchRoot;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.searchListRoot = searchListRoot;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformObjectSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformObjectSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; addView below attaches only
    // when asked.
    View root = inflater.inflate(R.layout.platform_object_search, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformObjectSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.delete_record_view;
      AppCompatImageView deleteRecordView = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecordView == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.last_record_view;
      AppCompatTextView lastRecordView = ViewBindings.findChildViewById(rootView, id);
      if (lastRecordView == null) {
        break missingId;
      }

      id = R.id.last_search_root;
      ConstraintLayout lastSearchRoot = ViewBindings.findChildViewById(rootView, id);
      if (lastSearchRoot == null) {
        break missingId;
      }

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

      id = R.id.search_list_root;
      LinearLayoutCompat searchListRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchListRoot == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Checked last, so a missing titleBar is reported only when every other child is present.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The found title bar view is handed to SearchLayoutBinding.bind, so its inner views are
      // looked up there rather than here; this call follows the null check, so it never receives
      // null.
      SearchLayoutBinding binding_titleBar = SearchLayoutBinding.bind(titleBar);

      // The ConstraintLayout cast runs only after all nine lookups succeed; any other root type
      // throws ClassCastException here.
      return new PlatformObjectSearchBinding((ConstraintLayout) rootView, deleteRecordView,
          flowLayout, lastRecordView, lastSearchRoot, recycleView, refreshLayout, searchListRoot,
          stateLayout, binding_titleBar);
    }
    // Example: if flowLayout and searchListRoot are both missing, id still holds R.id.flow_layout,
    // so the message names flow_layout alone, in the package:type/entry form from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
