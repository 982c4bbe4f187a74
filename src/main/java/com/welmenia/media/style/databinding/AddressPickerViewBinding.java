/*
 * Inflates the address picker layout and exposes its character index view, list and tab strip as
 * typed final fields. Both inflate methods end in bind, and bind can also be called directly on a
 * root that is already inflated. bind resolves each required child by id. It then either builds
 * the holder or throws, naming the first id it could not find. The fields are set once in the
 * constructor, so a holder always refers to the views of a single inflated tree.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.text.CharIndexView;

public final class AddressPickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CharIndexView ivMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabLayout tlTabLayout;

  private AddressPickerViewBinding(@NonNull LinearLayout rootView, @NonNull CharIndexView ivMain,
      @NonNull RecyclerView rvList, @NonNull TabLayout tlTabLayout) {
    this.rootView = rootView;
    this.ivMain = ivMain;
    this.rvList = rvList;
    this.tlTabLayout = tlTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root instead
    // of the parent, and that root is what bind must receive and cast to LinearLayout. Attaching
    // is then done by hand, so a true attachToParent needs a non-null parent. For example,
    // inflate(inflater) passes a null parent and false, so nothing is added anywhere.
    View root = inflater.inflate(R.layout.address_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressPickerViewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.iv_main;
      CharIndexView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tlTabLayout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      return new AddressPickerViewBinding((LinearLayout) rootView, ivMain, rvList, tlTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
