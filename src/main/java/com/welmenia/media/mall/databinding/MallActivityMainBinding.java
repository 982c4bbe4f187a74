/*
 * Binds the views of the mall_activity_main layout to typed final fields. Both inflate overloads
 * inflate that layout and pass its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up ten required children by id in a fixed order and throws on the first
 * one missing, so an instance exists only when every field holds a found view.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 积分列表
 */
public final class MallActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView currentIntegralTv;

  @NonNull
  public final AppCompatTextView currentTv;

  @NonNull
  public final AppCompatTextView integralRecordBtn;

  /**
   * Typed only as View, so callers need a cast to use anything beyond View methods, and bind
   * accepts whatever view type carries this id.
   */
  @NonNull
  public final View ivHeader;

  @NonNull
  public final AppCompatTextView receiveIntegralBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the constructor
   * stores its arguments without checking them.
   */
  private MallActivityMainBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView currentIntegralTv, @NonNull AppCompatTextView currentTv,
      @NonNull AppCompatTextView integralRecordBtn, @NonNull View ivHeader,
      @NonNull AppCompatTextView receiveIntegralBtn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull JudgeNestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.currentIntegralTv = currentIntegralTv;
    this.currentTv = currentTv;
    this.integralRecordBtn = integralRecordBtn;
    this.ivHeader = ivHeader;
    this.receiveIntegralBtn = receiveIntegralBtn;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params and the root is added by hand below; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.mall_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while success
    // returns from inside it, so code after the block runs only when a view is missing.
    missingId: {
      // id is assigned before each lookup so that on a break it still names the view not found;
      // when several are missing, only the first in this order is reported.
      id = R.id.current_integral_tv;
      AppCompatTextView currentIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      AppCompatTextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.integral_record_btn;
      AppCompatTextView integralRecordBtn = ViewBindings.findChildViewById(rootView, id);
      if (integralRecordBtn == null) {
        break missingId;
      }

      id = R.id.iv_header;
      View ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.receive_integral_btn;
      AppCompatTextView receiveIntegralBtn = ViewBindings.findChildViewById(rootView, id);
      if (receiveIntegralBtn == null) {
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

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Throws ClassCastException if rootView is not a FrameLayout, even when all ten ids were
      // found under it.
      return new MallActivityMainBinding((FrameLayout) rootView, currentIntegralTv, currentTv,
          integralRecordBtn, ivHeader, receiveIntegralBtn, recyclerView, refreshLayout, scrollView,
          stateLayout, titleBar);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // and variables apart; getResourceName yields the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
