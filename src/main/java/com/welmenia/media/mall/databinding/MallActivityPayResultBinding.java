/*
 * Binds the mall_activity_pay_result layout, rooted in a ConstraintLayout, to seven typed final
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind checks each
 * required view in turn and throws for the first one it cannot find, so a returned binding always
 * has every field set.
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
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * 支付结果
 */
public final class MallActivityPayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnBack;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayoutCompat messageRoot;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvBackAppHome;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Private; only bind creates instances, after all seven views were found.
   */
  private MallActivityPayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnBack, @NonNull AppCompatImageView ivIcon,
      @NonNull LinearLayoutCompat messageRoot, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvBackAppHome, @NonNull AppCompatTextView tvExchange,
      @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivIcon = ivIcon;
    this.messageRoot = messageRoot;
    this.titleBar = titleBar;
    this.tvBackAppHome = tvBackAppHome;
    this.tvExchange = tvExchange;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root carries no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the addView below does it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mall_activity_pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityPayResultBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block used as an early exit: any null lookup breaks to the throw after it, and
    // only a full set of views reaches the return inside.
    missingId: {
      // id always holds the id being looked up, so after a break it identifies the first missing
      // view in this order.
      id = R.id.btn_back;
      AppCompatTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.message_root;
      LinearLayoutCompat messageRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_back_app_home;
      AppCompatTextView tvBackAppHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackAppHome == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // ClassCastException results if rootView is not a ConstraintLayout.
      return new MallActivityPayResultBinding((ConstraintLayout) rootView, btnBack, ivIcon,
          messageRoot, titleBar, tvBackAppHome, tvExchange, tvResult);
    }
    // The local missingId is unrelated to the block label of the same name, because Java keeps
    // labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
