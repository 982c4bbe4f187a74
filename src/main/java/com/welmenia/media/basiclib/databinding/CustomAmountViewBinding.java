/*
 * Binds a layout that is inflated straight into a caller's ViewGroup, exposing an edit field, add
 * and remove icons and two FrameLayouts. Because the inflated content joins the parent directly,
 * the binding's root is the parent itself, and the single inflate overload requires a non-null
 * parent.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

public final class CustomAmountViewBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it is whatever view bind was given; through
   * inflate, that is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final FrameLayout addRoot;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final AppCompatImageView remove;

  @NonNull
  public final FrameLayout removeRoot;

  private CustomAmountViewBinding(@NonNull View rootView, @NonNull AppCompatImageView add,
      @NonNull FrameLayout addRoot, @NonNull AppCompatEditText amount,
      @NonNull AppCompatImageView remove, @NonNull FrameLayout removeRoot) {
    this.rootView = rootView;
    this.add = add;
    this.addRoot = addRoot;
    this.amount = amount;
    this.remove = remove;
    this.removeRoot = removeRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAmountViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check throws before the
    // inflater is ever called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content to parent, then binds on parent, so the lookups search the
    // parent's whole subtree and can match views the parent held before this call.
    inflater.inflate(R.layout.custom_amount_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomAmountViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_root;
      FrameLayout addRoot = ViewBindings.findChildViewById(rootView, id);
      if (addRoot == null) {
        break missingId;
      }

      id = R.id.amount;
      AppCompatEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.remove_root;
      FrameLayout removeRoot = ViewBindings.findChildViewById(rootView, id);
      if (removeRoot == null) {
        break missingId;
      }

      // There is no cast on the root, so any View works here as long as all five IDs resolve
      // beneath it.
      return new CustomAmountViewBinding(rootView, add, addRoot, amount, remove, removeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
