/*
 * Wraps the views of the mall_address_item layout: a RelativeLayout root holding an edit icon and
 * three text views. inflate inflates the layout and hands its root to bind, which looks up the
 * four children by id, casts the root, and builds an instance whose fields stay fixed from then
 * on. A missing child ends bind with a NullPointerException that names the id.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;

public final class MallAddressItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * The same RelativeLayout that getRoot returns, exposed as a public field; both refer to the one
   * root object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the root twice, once for getRoot and once for the public rootView field; bind passes
   * the same object in both places.
   */
  private MallAddressItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivEdit, @NonNull RelativeLayout rootView2,
      @NonNull TextView tvAddress, @NonNull TextView tvDefault, @NonNull TextView tvName) {
    this.rootLayout = rootView;
    this.ivEdit = ivEdit;
    this.rootView = rootView2;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MallAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallAddressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // This cast runs after iv_edit is found but before the text views are looked up, so a root
      // that is not a RelativeLayout throws ClassCastException even when a later text view is
      // missing.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new MallAddressItemBinding((RelativeLayout) rootView, ivEdit, rootView2, tvAddress,
          tvDefault, tvName);
    }
    // For example, if iv_edit and tv_address are found but tv_default is not, id holds
    // R.id.tv_default and the exception message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
