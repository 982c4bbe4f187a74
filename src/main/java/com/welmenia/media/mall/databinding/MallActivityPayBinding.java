/*
 * Binds the mall_activity_pay layout, rooted in a ConstraintLayout, to eleven typed final fields.
 * inflate inflates that layout and defers to bind, and bind may also be given an already inflated
 * root. Lookups run in field order, and the first absent id ends binding with a
 * NullPointerException naming that id, so a partly filled instance is never returned.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.widget.AmountView;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * 立即支付
 */
public final class MallActivityPayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addressRoot;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final AppCompatTextView btnExchange;

  /**
   * Bound as a plain View, so any view type carrying the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvIntegralTotal;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Reachable only through bind; the arguments are stored as given and every field is final, so
   * the set of views never changes after construction.
   */
  private MallActivityPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addressRoot, @NonNull AmountView amountView,
      @NonNull AppCompatTextView btnExchange, @NonNull View divider,
      @NonNull AppCompatTextView goodsName, @NonNull AppCompatImageView ivCover,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvIntegral, @NonNull AppCompatTextView tvIntegralTotal,
      @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.addressRoot = addressRoot;
    this.amountView = amountView;
    this.btnExchange = btnExchange;
    this.divider = divider;
    this.goodsName = goodsName;
    this.ivCover = ivCover;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvIntegral = tvIntegral;
    this.tvIntegralTotal = tvIntegralTotal;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no layout params from a parent and stays detached until
    // the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching is left to the
    // addView below, so the same bind call runs either way. Passing attachToParent true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.mall_activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityPayBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, break leaves this block and falls through to the
    // throw; a complete set of views returns from inside and never reaches it.
    missingId: {
      // Updating id before each lookup keeps the failing id available after the break; only the
      // first missing view in this order is reported.
      id = R.id.address_root;
      LinearLayoutCompat addressRoot = ViewBindings.findChildViewById(rootView, id);
      if (addressRoot == null) {
        break missingId;
      }

      id = R.id.amountView;
      AmountView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      AppCompatTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_total;
      AppCompatTextView tvIntegralTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTotal == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException for
      // any other root type.
      return new MallActivityPayBinding((ConstraintLayout) rootView, addressRoot, amountView,
          btnExchange, divider, goodsName, ivCover, titleBar, tvAddress, tvIntegral,
          tvIntegralTotal, tvPhone);
    }
    // Builds the message from the resource name of the missing id; an id unknown to these
    // resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
