/*
 * Binds the mall_order_detail layout: a LinearLayout root holding a RoundCornerImageView, a nested
 * LinearLayout, a StateLayout, a TitleBar and fourteen text views, some TextView and some
 * AppCompatTextView. The inflate overloads inflate the layout without attaching it, add it to the
 * parent when asked, and pass the root to bind. bind searches for eighteen children by id in a
 * fixed order. It either builds the binding or throws a NullPointerException naming the first id
 * it could not find. The root is stored twice, as the private rootView_ behind getRoot and as the
 * public rootView field.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class MallOrderDetailBinding implements ViewBinding {
  /**
   * Backs getRoot; the same LinearLayout is also published as rootView.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout liOrder;

  /**
   * Set from the root itself rather than by an id lookup, so for any instance built by bind,
   * rootView and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind only requires that the view with id stateLayout can be cast to StateLayout; if it cannot,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvNumber;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderOperation;

  @NonNull
  public final TextView tvOrderScore;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the root twice, first as rootView_ and fourth as rootView; bind passes the same object
   * in both places.
   */
  private MallOrderDetailBinding(@NonNull LinearLayout rootView_, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout liOrder, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull TextView tvAddress,
      @NonNull TextView tvExpressNo, @NonNull TextView tvName, @NonNull AppCompatTextView tvNumber,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderOperation,
      @NonNull TextView tvOrderScore, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderType, @NonNull TextView tvPhone, @NonNull AppCompatTextView tvScore,
      @NonNull TextView tvStatus, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivPic = ivPic;
    this.liOrder = liOrder;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvExpressNo = tvExpressNo;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderOperation = tvOrderOperation;
    this.tvOrderScore = tvOrderScore;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderType = tvOrderType;
    this.tvPhone = tvPhone;
    this.tvScore = tvScore;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MallOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the inflater apply the parent's layout params
   * and still return the layout root, which bind needs. When attachToParent is true, parent must
   * be non-null.
   */
  @NonNull
  public static MallOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallOrderDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    // Lookups run from iv_pic down to tv_title. A break from any null check skips construction and
    // lands on the error path below, with id still holding that view's id.
    missingId: {
      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.li_order;
      LinearLayout liOrder = ViewBindings.findChildViewById(rootView, id);
      if (liOrder == null) {
        break missingId;
      }

      // The cast sits between lookups, so a missing iv_pic or li_order is reported before a root
      // that is not a LinearLayout can throw ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // Ids here mix camelCase names such as stateLayout and titleBar with snake_case ones. Each
      // must match the layout exactly, or its lookup returns null and bind stops.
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

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_no;
      TextView tvExpressNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Some fields are typed AppCompatTextView and others plain TextView. The declared type must
      // accept the view the layout defines at each id, or the assignment throws
      // ClassCastException.
      id = R.id.tv_number;
      AppCompatTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_operation;
      TextView tvOrderOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderOperation == null) {
        break missingId;
      }

      id = R.id.tv_order_score;
      TextView tvOrderScore = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderScore == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MallOrderDetailBinding((LinearLayout) rootView, ivPic, liOrder, rootView_,
          stateLayout, titleBar, tvAddress, tvExpressNo, tvName, tvNumber, tvOrderNumber,
          tvOrderOperation, tvOrderScore, tvOrderStatus, tvOrderTime, tvOrderType, tvPhone, tvScore,
          tvStatus, tvTitle);
    }
    // getResourceName expands the failing id to its qualified name, which ends in :id/tv_phone if
    // tv_phone was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
