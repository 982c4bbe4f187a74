/*
 * Binds item_long_shield_layout, a ConstraintLayout root with three text views. Both inflate
 * overloads feed the inflated root to bind, which finds tv_black, tv_block and tv_delete by id in
 * that order and builds the binding. The first id with no matching view ends the search and is
 * reported by its resource name.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class ItemLongShieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvBlack;

  @NonNull
  public final AppCompatTextView tvBlock;

  @NonNull
  public final AppCompatTextView tvDelete;

  private ItemLongShieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvBlack, @NonNull AppCompatTextView tvBlock,
      @NonNull AppCompatTextView tvDelete) {
    this.rootView = rootView;
    this.tvBlack = tvBlack;
    this.tvBlock = tvBlock;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongShieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongShieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, when asked for, is done with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_long_shield_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongShieldLayoutBinding bind(@NonNull View rootView) {
    // id always names the lookup in progress, so after a break it identifies exactly which view
    // was missing. For example, it holds tv_block when tv_black was found but tv_block was not.
    int id;
    missingId: {
      id = R.id.tv_black;
      AppCompatTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_block;
      AppCompatTextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemLongShieldLayoutBinding((ConstraintLayout) rootView, tvBlack, tvBlock,
          tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
