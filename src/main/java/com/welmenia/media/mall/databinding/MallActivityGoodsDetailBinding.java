/*
 * Binds the eleven child views of the goods-detail screen layout behind a ConstraintLayout root,
 * giving typed fields for the exchange button, goods texts, list, refresh and state containers and
 * title bar. The inflate overloads create the root and hand it to bind, while bind alone can wrap
 * a root inflated elsewhere. Lookups run in declaration order, and the first absent view aborts
 * with a NullPointerException carrying its resource name.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MallActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnExchange;

  @NonNull
  public final FrameLayout btnExchangeRoot;

  /**
   * Declared as a plain View, so any view type carrying the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView goodsIntegral;

  @NonNull
  public final AppCompatTextView goodsIntro;

  @NonNull
  public final AppCompatTextView goodsIntroName;

  @NonNull
  public final AppCompatTextView goodsName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  private MallActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnExchange, @NonNull FrameLayout btnExchangeRoot,
      @NonNull View divider, @NonNull AppCompatTextView goodsIntegral,
      @NonNull AppCompatTextView goodsIntro, @NonNull AppCompatTextView goodsIntroName,
      @NonNull AppCompatTextView goodsName, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.btnExchangeRoot = btnExchangeRoot;
    this.divider = divider;
    this.goodsIntegral = goodsIntegral;
    this.goodsIntro = goodsIntro;
    this.goodsIntroName = goodsIntroName;
    this.goodsName = goodsName;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attaching, if wanted, happens through addView below, so
    // the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.mall_activity_goods_detail, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched for; it is the only state that survives a break out of
    // the block.
    int id;
    missingId: {
      // btn_exchange is checked before its container btn_exchange_root, so when both are missing
      // the error names btn_exchange.
      id = R.id.btn_exchange;
      AppCompatTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btn_exchange_root;
      FrameLayout btnExchangeRoot = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.goods_integral;
      AppCompatTextView goodsIntegral = ViewBindings.findChildViewById(rootView, id);
      if (goodsIntegral == null) {
        break missingId;
      }

      id = R.id.goods_intro;
      AppCompatTextView goodsIntro = ViewBindings.findChildViewById(rootView, id);
      if (goodsIntro == null) {
        break missingId;
      }

      id = R.id.goods_intro_name;
      AppCompatTextView goodsIntroName = ViewBindings.findChildViewById(rootView, id);
      if (goodsIntroName == null) {
        break missingId;
      }

      id = R.id.goods_name;
      AppCompatTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast then demands that the root
      // itself is a ConstraintLayout.
      return new MallActivityGoodsDetailBinding((ConstraintLayout) rootView, btnExchange,
          btnExchangeRoot, divider, goodsIntegral, goodsIntro, goodsIntroName, goodsName,
          recyclerView, refreshLayout, stateLayout, titleBar);
    }
    // getResourceName resolves through the root's Resources, giving the full package:type/entry
    // name of the missing ID rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
