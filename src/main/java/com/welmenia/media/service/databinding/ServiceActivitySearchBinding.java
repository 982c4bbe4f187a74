/*
 * Binds the views of the service_activity_search layout to typed fields, including a nested
 * binding for the included title bar. inflate builds the tree and calls bind, which resolves each
 * child by id in order and throws naming the first missing one. The root is held both as
 * rootView_, returned by getRoot, and as the public rootView.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.sctvcloud.dsltablayout.DslTabLayout;

public final class ServiceActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView_;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  /**
   * This is a binding object for an included layout, not a view; its own fields expose the title
   * bar's children.
   */
  @NonNull
  public final ServiceSearchTitleBarBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  private ServiceActivitySearchBinding(@NonNull LinearLayoutCompat rootView_,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat rootView,
      @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout,
      @NonNull ServiceSearchTitleBarBinding titleBar, @NonNull LinearLayoutCompat titleRoot) {
    this.rootView_ = rootView_;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView_;
  }

  @NonNull
  public static ServiceActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent to get its layout params without attaching. Attaching, if
    // requested, happens only through addView.
    View root = inflater.inflate(R.layout.service_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being checked, so a break reports exactly the child that was missing.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a different root type throws ClassCastException.
      LinearLayoutCompat rootView2 = (LinearLayoutCompat) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The include is found as a plain View because only the nested binding knows its real type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind can itself throw if the title bar's own children are missing. That
      // exception propagates, since it is not part of the missingId block's checks.
      ServiceSearchTitleBarBinding binding_titleBar = ServiceSearchTitleBarBinding.bind(titleBar);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      return new ServiceActivitySearchBinding((LinearLayoutCompat) rootView, recyclerView,
          rootView2, stateLayout, tabLayout, binding_titleBar, titleRoot);
    }
    // Reached only by a break. It turns the numeric id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
