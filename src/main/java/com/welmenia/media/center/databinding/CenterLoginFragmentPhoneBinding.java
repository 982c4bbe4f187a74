/*
 * Binds the phone-number login layout: a linear root holding an agreement checkbox, a login
 * button, phone and code inputs, a code-request text, two plain divider views and several text
 * labels. Callers get an instance from either inflate overload, or from bind on a view that is
 * already inflated; inflate builds the tree and then delegates to bind. bind resolves thirteen
 * child ids in declaration order, so a layout edit that removes or renames any of them makes
 * creation fail with the resource name of the first missing id. The root must be a
 * LinearLayoutCompat for the final cast to succeed.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.ClearEditText;

public final class CenterLoginFragmentPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final TextView content;

  /**
   * div1 and divider are typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View div1;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView loginBtnCode;

  @NonNull
  public final AppCompatEditText loginEtCode;

  @NonNull
  public final ClearEditText loginEtPhone;

  @NonNull
  public final RelativeLayout reCode;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUnableCode;

  /**
   * The constructor is private, so bind is the only caller, and it runs only after all thirteen
   * lookups have returned non-null views.
   */
  private CenterLoginFragmentPhoneBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox agreeCheck, @NonNull AppCompatButton btnLogin, @NonNull TextView content,
      @NonNull View div1, @NonNull View divider, @NonNull AppCompatTextView loginBtnCode,
      @NonNull AppCompatEditText loginEtCode, @NonNull ClearEditText loginEtPhone,
      @NonNull RelativeLayout reCode, @NonNull RelativeLayout rlAgree, @NonNull TextView tv86,
      @NonNull TextView tvRegister, @NonNull TextView tvUnableCode) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.btnLogin = btnLogin;
    this.content = content;
    this.div1 = div1;
    this.divider = divider;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.reCode = reCode;
    this.rlAgree = rlAgree;
    this.tv86 = tv86;
    this.tvRegister = tvRegister;
    this.tvUnableCode = tvUnableCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginFragmentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attach is forced to false. The
    // manual addView afterwards means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.center_login_fragment_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginFragmentPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step assigns id before its lookup, so when a break leaves this block, id still names
    // the view that was missing. When all views are found, the return inside the block skips the
    // throw below.
    missingId: {
      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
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

      id = R.id.login_btn_code;
      AppCompatTextView loginBtnCode = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnCode == null) {
        break missingId;
      }

      id = R.id.login_et_code;
      AppCompatEditText loginEtCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEtCode == null) {
        break missingId;
      }

      id = R.id.login_et_phone;
      ClearEditText loginEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.re_code;
      RelativeLayout reCode = ViewBindings.findChildViewById(rootView, id);
      if (reCode == null) {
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

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_unable_code;
      TextView tvUnableCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, since several share a type and a
      // swap would still compile. The root cast throws a ClassCastException if the layout root is
      // another type.
      return new CenterLoginFragmentPhoneBinding((LinearLayoutCompat) rootView, agreeCheck, btnLogin,
          content, div1, divider, loginBtnCode, loginEtCode, loginEtPhone, reCode, rlAgree, tv86,
          tvRegister, tvUnableCode);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
