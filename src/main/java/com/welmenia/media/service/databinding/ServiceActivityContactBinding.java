/*
 * Binds the views of the service_activity_contact layout to typed fields. inflate builds the view
 * tree and hands it to bind. bind looks up each required child by id and throws if any is absent,
 * so a returned instance has every field non-null. The root appears twice: as rootView_, which
 * getRoot returns, and as the public rootView.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.text.CharIndexView;
import com.sctvcloud.dsltablayout.DslTabLayout;

public final class ServiceActivityContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CharIndexView indexView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * bind fills this with the root itself, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  /**
   * The constructor is private, so instances come only from bind or inflate.
   */
  private ServiceActivityContactBinding(@NonNull LinearLayout rootView_,
      @NonNull CharIndexView indexView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull DslTabLayout tabLayout,
      @NonNull LinearLayoutCompat titleRoot) {
    this.rootView_ = rootView_;
    this.indexView = indexView;
    this.ivBack = ivBack;
    this.recycleView = recycleView;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.titleRoot = titleRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ServiceActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to the
    // explicit addView below. Both paths then reach bind with the same view.
    View root = inflater.inflate(R.layout.service_activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceActivityContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id keeps the last id tried. After a break, the message names
    // the first missing child. For example, if iv_back is absent, the exception reports
    // R.id.iv_back and later ids are never checked.
    missingId: {
      id = R.id.indexView;
      CharIndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is not looked up by id. If the layout's root is not a LinearLayout, this cast
      // throws ClassCastException.
      LinearLayout rootView2 = (LinearLayout) rootView;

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

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      return new ServiceActivityContactBinding((LinearLayout) rootView, indexView, ivBack,
          recycleView, rootView2, stateLayout, tabLayout, titleRoot);
    }
    // getResourceName gives the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
