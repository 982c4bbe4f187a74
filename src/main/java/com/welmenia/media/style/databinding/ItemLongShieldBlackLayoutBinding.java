/*
 * Binds item_long_shield_black_layout, a FrameLayout root with a RippleLayout and four text views.
 * The inflate overloads create the layout and delegate to bind, and bind can also be called on a
 * root inflated elsewhere. bind checks mask_bg, tv_black, tv_complain, tv_delete and tv_shield in
 * that order and records the id of each lookup. On the first null it jumps out of the labeled
 * block to throw, so a returned binding never holds a null view.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.RippleLayout;

public final class ItemLongShieldBlackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RippleLayout maskBg;

  @NonNull
  public final AppCompatTextView tvBlack;

  @NonNull
  public final AppCompatTextView tvComplain;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvShield;

  /**
   * The constructor is private; only bind builds instances, and only after every lookup has
   * succeeded.
   */
  private ItemLongShieldBlackLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RippleLayout maskBg, @NonNull AppCompatTextView tvBlack,
      @NonNull AppCompatTextView tvComplain, @NonNull AppCompatTextView tvDelete,
      @NonNull AppCompatTextView tvShield) {
    this.rootView = rootView;
    this.maskBg = maskBg;
    this.tvBlack = tvBlack;
    this.tvComplain = tvComplain;
    this.tvDelete = tvDelete;
    this.tvShield = tvShield;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching is left to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_long_shield_black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongShieldBlackLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every field here is a child found by id. The root FrameLayout is only cast when the
      // binding is constructed and is not stored as a separate field.
      id = R.id.mask_bg;
      RippleLayout maskBg = ViewBindings.findChildViewById(rootView, id);
      if (maskBg == null) {
        break missingId;
      }

      id = R.id.tv_black;
      AppCompatTextView tvBlack = ViewBindings.findChildViewById(rootView, id);
      if (tvBlack == null) {
        break missingId;
      }

      id = R.id.tv_complain;
      AppCompatTextView tvComplain = ViewBindings.findChildViewById(rootView, id);
      if (tvComplain == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      AppCompatTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_shield;
      AppCompatTextView tvShield = ViewBindings.findChildViewById(rootView, id);
      if (tvShield == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all five lookups pass, so a wrong root type
      // surfaces here as ClassCastException rather than as the missing-view error.
      return new ItemLongShieldBlackLayoutBinding((FrameLayout) rootView, maskBg, tvBlack,
          tvComplain, tvDelete, tvShield);
    }
    // The id left by the failed lookup is turned into its resource name, e.g.
    // "com.welmenia.media.style:id/tv_shield".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
