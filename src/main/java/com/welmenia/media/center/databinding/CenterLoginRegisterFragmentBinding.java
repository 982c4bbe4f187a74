/*
 * Binds the registration layout: an agreement checkbox, a next button, a head image, phone and
 * code inputs, a code text, one divider and text labels under a LinearLayoutCompat root. Creation
 * goes through inflate or bind, and bind checks twelve child ids in a fixed order, throwing on the
 * first one absent. A holder therefore exists only when every field is filled. Several ids share
 * names with the phone-login layout, but here login_btn_code and login_et_code are resolved as
 * plain TextView and EditText, so the widgets in this layout only need to extend those classes.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.ClearEditText;
import com.welmenia.media.imageview.RoundRectImageView;

public final class CenterLoginRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox agreeCheck;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final TextView content;

  @NonNull
  public final View div1;

  @NonNull
  public final RoundRectImageView ivHead;

  /**
   * Declared as TextView rather than AppCompatTextView, so any TextView subclass with this id
   * satisfies the lookup.
   */
  @NonNull
  public final TextView loginBtnCode;

  /**
   * Likewise typed as plain EditText; code that expects AppCompat-specific behaviour needs a cast.
   */
  @NonNull
  public final EditText loginEtCode;

  @NonNull
  public final ClearEditText loginEtPhone;

  @NonNull
  public final RelativeLayout reCode;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvUnableCode;

  /**
   * The constructor is private, so instances come only from bind after all twelve views have been
   * found; each final field is set once here.
   */
  private CenterLoginRegisterFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox agreeCheck, @NonNull AppCompatButton btNext, @NonNull TextView content,
      @NonNull View div1, @NonNull RoundRectImageView ivHead, @NonNull TextView loginBtnCode,
      @NonNull EditText loginEtCode, @NonNull ClearEditText loginEtPhone,
      @NonNull RelativeLayout reCode, @NonNull RelativeLayout rlAgree, @NonNull TextView tv86,
      @NonNull TextView tvUnableCode) {
    this.rootView = rootView;
    this.agreeCheck = agreeCheck;
    this.btNext = btNext;
    this.content = content;
    this.div1 = div1;
    this.ivHead = ivHead;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.reCode = reCode;
    this.rlAgree = rlAgree;
    this.tv86 = tv86;
    this.tvUnableCode = tvUnableCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach, so the
    // returned root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; with attachToParent true, a null parent throws on
    // addView before bind runs.
    View root = inflater.inflate(R.layout.center_login_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginRegisterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, a layout without iv_head reports that id even though the four earlier views were
    // found.
    missingId: {
      id = R.id.agree_check;
      CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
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

      id = R.id.iv_head;
      RoundRectImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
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

      id = R.id.tv_unable_code;
      TextView tvUnableCode = ViewBindings.findChildViewById(rootView, id);
      if (tvUnableCode == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, since many share the TextView or
      // RelativeLayout type and a swap would still compile. The root must be a LinearLayoutCompat
      // for the cast to succeed.
      return new CenterLoginRegisterFragmentBinding((LinearLayoutCompat) rootView, agreeCheck,
          btNext, content, div1, ivHead, loginBtnCode, loginEtCode, loginEtPhone, reCode, rlAgree,
          tv86, tvUnableCode);
    }
    // The resource name gives a readable package:id/name message, although a layout mismatch is
    // reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
