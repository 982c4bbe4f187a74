/*
 * Wraps the views of the mall_dialog_exchange layout: a ConstraintLayout root holding address,
 * exchange and information sections, each with a cover image, text views, an amount view and an
 * exchange button. inflate creates the tree from the layout resource, attaches it to a parent only
 * when asked, and hands the root to bind. bind finds each of the sixteen children by id in a fixed
 * order, stops at the first one that is missing with a NullPointerException naming it, and
 * otherwise builds an instance. The section containers and the views inside them are both held as
 * fields, so a caller can change a whole section or a single view.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.AmountView;

/**
 * Instances are created only through inflate or bind; every field refers to a view inside one
 * inflated tree.
 */
public final class MallDialogExchangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressRoot;

  @NonNull
  public final AmountView amountView;

  @NonNull
  public final AppCompatTextView btnExchange;

  /**
   * Held as a plain View, so any widget type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout exchangeRoot;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final ConstraintLayout informationRoot;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final LinearLayoutCompat llAddAddress;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvBalance;

  @NonNull
  public final AppCompatTextView tvInformationTitle;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvSpend;

  @NonNull
  public final AppCompatTextView tvStock;

  /**
   * Private; bind calls it only after all sixteen lookups succeed, so no field is ever null.
   */
  private MallDialogExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressRoot, @NonNull AmountView amountView,
      @NonNull AppCompatTextView btnExchange, @NonNull View divider,
      @NonNull ConstraintLayout exchangeRoot, @NonNull AppCompatTextView goodsName,
      @NonNull ConstraintLayout informationRoot, @NonNull RoundCornerImageView ivCover,
      @NonNull LinearLayoutCompat llAddAddress, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvBalance, @NonNull AppCompatTextView tvInformationTitle,
      @NonNull AppCompatTextView tvIntegral, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvSpend, @NonNull AppCompatTextView tvStock) {
    this.rootView = rootView;
    this.addressRoot = addressRoot;
    this.amountView = amountView;
    this.btnExchange = btnExchange;
    this.divider = divider;
    this.exchangeRoot = exchangeRoot;
    this.goodsName = goodsName;
    this.informationRoot = informationRoot;
    this.ivCover = ivCover;
    this.llAddAddress = llAddAddress;
    this.tvAddress = tvAddress;
    this.tvBalance = tvBalance;
    this.tvInformationTitle = tvInformationTitle;
    this.tvIntegral = tvIntegral;
    this.tvPhone = tvPhone;
    this.tvSpend = tvSpend;
    this.tvStock = tvStock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallDialogExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallDialogExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root, which bind needs. When
    // attachToParent is true, that root is then added to the parent by hand, and the parent must
    // not be null.
    View root = inflater.inflate(R.layout.mall_dialog_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks addressRoot, amountView, btnExchange, divider, exchangeRoot, goodsName,
   * informationRoot, ivCover, llAddAddress and then the seven text views, in that order; the first
   * missing one decides the reported id.
   */
  @NonNull
  public static MallDialogExchangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Section containers are looked up like any other child, so a view nested inside them is
      // still found from the root.
      id = R.id.address_root;
      ConstraintLayout addressRoot = ViewBindings.findChildViewById(rootView, id);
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
      // Because the target type is View, this lookup can only fail when no view below the root has
      // this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exchange_root;
      ConstraintLayout exchangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRoot == null) {
        break missingId;
      }

      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.information_root;
      ConstraintLayout informationRoot = ViewBindings.findChildViewById(rootView, id);
      if (informationRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ll_add_address;
      LinearLayoutCompat llAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      AppCompatTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_information_title;
      AppCompatTextView tvInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTitle == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      AppCompatTextView tvSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvSpend == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      AppCompatTextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found; a root of
      // another type throws ClassCastException.
      return new MallDialogExchangeBinding((ConstraintLayout) rootView, addressRoot, amountView,
          btnExchange, divider, exchangeRoot, goodsName, informationRoot, ivCover, llAddAddress,
          tvAddress, tvBalance, tvInformationTitle, tvIntegral, tvPhone, tvSpend, tvStock);
    }
    // For example, if the first fifteen views are found but tv_stock is missing, id holds
    // R.id.tv_stock and the message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
