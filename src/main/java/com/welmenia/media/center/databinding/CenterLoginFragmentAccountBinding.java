/*
 * Gives typed access to the fourteen child views of the account login layout, whose root is a
 * LinearLayoutCompat: a phone field, a password field, two check boxes, a login button and several
 * labels, dividers and containers. Callers inflate through one of the two inflate methods, which
 * end in bind, or call bind on a root they already have. bind looks up each child by id, starting
 * with agree_check, and stops at the first that is absent, naming it in a NullPointerException. A
 * returned binding always has every field set and never changes.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.AHideClearEditText;
import com.welmenia.media.editable.ClearEditText;

public final class CenterLoginFragmentAccountBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayoutCompat, unlike the RelativeLayout roots of the other
   * login bindings.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox checkRem;

  @NonNull
  public final TextView content;

  @NonNull
  public final View div1;

  @NonNull
  public final View divider;

  @NonNull
  public final AHideClearEditText etPsaaword;

  @NonNull
  public final ClearEditText loginEtPhone;

  @NonNull
  public final RelativeLayout rePassword;

  @NonNull
  public final LinearLayout reRememberPhone;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private; bind is the only caller and passes views only after every lookup has returned
   * non-null.
   */
  private CenterLoginFragmentAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox agreeCheck, @NonNull AppCompatButton btnLogin, @NonNull CheckBox checkRem,
      @NonNull TextView content, @NonNull View div1, @NonNull View divider,
      @NonNull AHideClearEditText etPsaaword, @NonNull ClearEditText loginEtPhone,
      @NonNull RelativeLayout rePassword, @NonNull LinearLayout reRememberPhone,
      @NonNull RelativeLayout rlAgree, @NonNull TextView tv86, @NonNull TextView tvForget,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.btnLogin = btnLogin;
    this.checkRem = checkRem;
    this.content = content;
    this.div1 = div1;
    this.divider = divider;
    this.etPsaaword = etPsaaword;
    this.loginEtPhone = loginEtPhone;
    this.rePassword = rePassword;
    this.reRememberPhone = reRememberPhone;
    this.rlAgree = rlAgree;
    this.tv86 = tv86;
    this.tvForget = tvForget;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginFragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginFragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when asked, addView below does, and the value kept is the
    // layout's root.
    View root = inflater.inflate(R.layout.center_login_fragment_account, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after addView, so a binding error leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static CenterLoginFragmentAccountBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // Each null lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.agree_check;
      // agree_check is checked first, so a layout missing several views reports this one before
      // any other.
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.check_rem;
      CheckBox checkRem = ViewBindings.findChildViewById(rootView, id);
      if (checkRem == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.div1;
      View div1 = ViewBindings.findChildViewById(rootView, id);
      if (div1 == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_psaaword;
      // The generic result is cast on assignment, so a view under et_psaaword that is not an
      // AHideClearEditText throws ClassCastException.
      AHideClearEditText etPsaaword = ViewBindings.findChildViewById(rootView, id);
      if (etPsaaword == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      ClearEditText loginEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.re_password;
      RelativeLayout rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.re_remember_phone;
      // This id must hold a LinearLayout, while re_password and rl_agree must hold
      // RelativeLayouts; any other class fails its cast on assignment.
      LinearLayout reRememberPhone = ViewBindings.findChildViewById(rootView, id);
      if (reRememberPhone == null) {
        break missingId;
      }

      id = R.id.rl_agree;
      RelativeLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups; a root that is not a LinearLayoutCompat throws
      // ClassCastException here.
      return new CenterLoginFragmentAccountBinding((LinearLayoutCompat) rootView, agreeCheck,
          btnLogin, checkRem, content, div1, divider, etPsaaword, loginEtPhone, rePassword,
          reRememberPhone, rlAgree, tv86, tvForget, tvRegister);
    }
    // getResourceName renders the id as package:id/entry, so a missing tv_register is reported as
    // id/tv_register.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
