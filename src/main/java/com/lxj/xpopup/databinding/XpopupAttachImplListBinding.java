/*
 * Wraps the _xpopup_attach_impl_list layout in a ViewBinding; that layout's root view is itself a
 * VerticalRecyclerView. Both inflate overloads end in bind, which casts the root and stores it in
 * two fields. As a result, getRoot and recyclerView return the same instance.
 */
package com.lxj.xpopup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lxj.xpopup.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupAttachImplListBinding implements ViewBinding {
  @NonNull
  private final VerticalRecyclerView rootView;

  /**
   * Same object as rootView, because the layout has no separate child to look up.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  private XpopupAttachImplListBinding(@NonNull VerticalRecyclerView rootView,
      @NonNull VerticalRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public VerticalRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAttachImplListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets a non-null parent supply layout params; the view is added
    // below only when the caller asks.
    View root = inflater.inflate(R.layout._xpopup_attach_impl_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAttachImplListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Throws ClassCastException if the view is not a VerticalRecyclerView, for example one
      // inflated from another layout.
      VerticalRecyclerView recyclerView = (VerticalRecyclerView) rootView;

    return new XpopupAttachImplListBinding((VerticalRecyclerView) rootView, recyclerView);
  }
}
