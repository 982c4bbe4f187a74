/*
 * Gives typed access to the views of the phone-check-and-login layout, so callers need no id
 * lookups of their own. A caller either inflates the layout through one of the two inflate
 * methods, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * fifteen child views by id, stops at the first one absent and names it in a NullPointerException.
 * An instance is built only when every lookup succeeds. All fields are final and set once, so a
 * binding never changes after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.ClearEditText;

public final class CenterLoginCheckPhoneAndLoginBinding implements ViewBinding {
  /**
   * The same view bind received, cast to RelativeLayout; getRoot returns it so a caller can attach
   * it or use it as content.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final View div1;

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
  public final TextView tv86;

  @NonNull
  public final TextView tvAgainTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnableCode;

  @NonNull
  public final View viewAgain;

  /**
   * Private so that instances come only from bind, after every lookup has found its view;
   * arguments arrive in field order.
   */
  private CenterLoginCheckPhoneAndLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull View div1, @NonNull TextView loginBtnCode,
      @NonNull EditText loginEtCode, @NonNull ClearEditText loginEtPhone,
      @NonNull RelativeLayout reCode, @NonNull RelativeLayout rePassword,
      @NonNull RelativeLayout rePasswordAgain, @NonNull RelativeLayout rePhone,
      @NonNull TextView tv86, @NonNull TextView tvAgainTips, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvUnableCode, @NonNull View viewAgain) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.div1 = div1;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.reCode = reCode;
    this.rePassword = rePassword;
    this.rePasswordAgain = rePasswordAgain;
    this.rePhone = rePhone;
    this.tv86 = tv86;
    this.tvAgainTips = tvAgainTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnableCode = tvUnableCode;
    this.viewAgain = viewAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static CenterLoginCheckPhoneAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginCheckPhoneAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout parameters for the root;
    // attaching is always false here and done below by addView, so the value returned is the
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.center_login_check_phone_and_login, parent, false);
    // Setting attachToParent to true with a null parent fails at addView with a
    // NullPointerException, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static CenterLoginCheckPhoneAndLoginBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path; the block cannot end
    // normally because its last statement returns.
    missingId: {
      id = R.id.bt_next;
      // The generic result is cast on assignment, so a view under this id whose class is not
      // AppCompatButton throws ClassCastException here; lookups typed View, such as div1, accept
      // any view.
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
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
      // ClearEditText comes from another package; a plain EditText under this id fails the cast on
      // assignment.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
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

      // A root whose class is not RelativeLayout throws ClassCastException here, even when every
      // child was found.
      return new CenterLoginCheckPhoneAndLoginBinding((RelativeLayout) rootView, btNext, div1,
          loginBtnCode, loginEtCode, loginEtPhone, reCode, rePassword, rePasswordAgain, rePhone,
          tv86, tvAgainTips, tvTips, tvTitle, tvUnableCode, viewAgain);
    }
    // getResourceName turns the int id into its full name in the form package:id/entry, so a
    // missing tv_title yields a message ending in id/tv_title instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named; lookups after it never run, so further missing ids
    // surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
