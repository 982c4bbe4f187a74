/*
 * Keeps ready references to the views of the center_bind_phone_fragment layout, whose root is a
 * NestedScrollView. Both inflate methods inflate the layout and then call bind. bind finds fifteen
 * child views by id and reuses the root itself as the scroll field, so sixteen fields end up
 * filled. If any lookup returns null, bind stops at the first missing view and throws with that
 * view's resource name. Callers must supply a NestedScrollView root, because bind casts it twice.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.ClearEditText;

public final class CenterBindPhoneFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final View div1;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView loginBtnCode;

  @NonNull
  public final EditText loginEtCode;

  @NonNull
  public final ClearEditText loginEtPhone;

  @NonNull
  public final RelativeLayout reCode;

  @NonNull
  public final RelativeLayout rePassword;

  @NonNull
  public final RelativeLayout rePasswordAgain;

  @NonNull
  public final RelativeLayout rePhone;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvAgainTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUnableCode;

  @NonNull
  public final View viewAgain;

  private CenterBindPhoneFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btNext, @NonNull View div1, @NonNull AppCompatImageView ivBack,
      @NonNull TextView loginBtnCode, @NonNull EditText loginEtCode,
      @NonNull ClearEditText loginEtPhone, @NonNull RelativeLayout reCode,
      @NonNull RelativeLayout rePassword, @NonNull RelativeLayout rePasswordAgain,
      @NonNull RelativeLayout rePhone, @NonNull NestedScrollView scroll, @NonNull TextView tv86,
      @NonNull TextView tvAgainTips, @NonNull TextView tvTips, @NonNull TextView tvUnableCode,
      @NonNull View viewAgain) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.div1 = div1;
    this.ivBack = ivBack;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.reCode = reCode;
    this.rePassword = rePassword;
    this.rePasswordAgain = rePasswordAgain;
    this.rePhone = rePhone;
    this.scroll = scroll;
    this.tv86 = tv86;
    this.tvAgainTips = tvAgainTips;
    this.tvTips = tvTips;
    this.tvUnableCode = tvUnableCode;
    this.viewAgain = viewAgain;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated detached and its layout_ attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterBindPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done explicitly below,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.center_bind_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterBindPhoneFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // The fifteen id lookups run in this fixed order, and the first null result jumps to the
      // exception with id set to that view's id.
      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_btn_code;
      TextView loginBtnCode = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnCode == null) {
        break missingId;
      }

      id = R.id.login_et_code;
      EditText loginEtCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEtCode == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      // Expected to be a ClearEditText. A plain EditText or other view under login_et_phone throws
      // ClassCastException on assignment instead of being reported as missing.
      ClearEditText loginEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.re_code;
      RelativeLayout reCode = ViewBindings.findChildViewById(rootView, id);
      if (reCode == null) {
        break missingId;
      }

      id = R.id.re_password;
      RelativeLayout rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.re_password_again;
      RelativeLayout rePasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (rePasswordAgain == null) {
        break missingId;
      }

      id = R.id.re_phone;
      RelativeLayout rePhone = ViewBindings.findChildViewById(rootView, id);
      if (rePhone == null) {
        break missingId;
      }

      // Takes the root itself rather than searching for a child, so this step can never take the
      // missing-id path. It leaves id unchanged, and the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      NestedScrollView scroll = (NestedScrollView) rootView;

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_again_tips;
      TextView tvAgainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_unable_code;
      TextView tvUnableCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableCode == null) {
        break missingId;
      }

      id = R.id.view_again;
      View viewAgain = ViewBindings.findChildViewById(rootView, id);
      if (viewAgain == null) {
        break missingId;
      }

      // rootView and scroll are one object passed in two positions, so getRoot() and scroll return
      // the same view.
      return new CenterBindPhoneFragmentBinding((NestedScrollView) rootView, btNext, div1, ivBack,
          loginBtnCode, loginEtCode, loginEtPhone, reCode, rePassword, rePasswordAgain, rePhone,
          scroll, tv86, tvAgainTips, tvTips, tvUnableCode, viewAgain);
    }
    // Turns the failed id into its package:id/entry name, for example ending in :id/view_again
    // when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
