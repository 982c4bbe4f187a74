/*
 * Gives typed access to the views of R.layout.center_activity_change_phone. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up twelve child views by id and stores
 * them, with the RelativeLayout root, in final fields. bind can also be called on a root that was
 * inflated elsewhere. It either returns a complete binding or throws, so a caller holding an
 * instance can read every field without null checks.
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
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityChangePhoneBinding implements ViewBinding {
  /**
   * getRoot returns this already typed as RelativeLayout. That type is guaranteed by the cast bind
   * performs before construction.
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

  /**
   * Typed as a plain TextView, whereas CenterActivityChangePhoneSetNewBinding takes the same id as
   * a ClearEditText. The assignment in bind throws ClassCastException if the view under
   * login_et_phone is not a TextView.
   */
  @NonNull
  public final TextView loginEtPhone;

  @NonNull
  public final RelativeLayout reCode;

  @NonNull
  public final RelativeLayout rePhone;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv86;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnableCode;

  /**
   * Private, so bind is the only caller, and it reaches this only after all twelve lookups have
   * returned a view.
   */
  private CenterActivityChangePhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull View div1, @NonNull TextView loginBtnCode,
      @NonNull EditText loginEtCode, @NonNull TextView loginEtPhone, @NonNull RelativeLayout reCode,
      @NonNull RelativeLayout rePhone, @NonNull TitleBar titleBar, @NonNull TextView tv86,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvUnableCode) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.div1 = div1;
    this.loginBtnCode = loginBtnCode;
    this.loginEtCode = loginEtCode;
    this.loginEtPhone = loginEtPhone;
    this.reCode = reCode;
    this.rePhone = rePhone;
    this.titleBar = titleBar;
    this.tv86 = tv86;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUnableCode = tvUnableCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false: with true the inflater would return the parent rather than the
    // layout's root, and bind would then search and cast the wrong view. The parent is still
    // passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.center_activity_change_phone, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityChangePhoneBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and any null result breaks out of the labelled block, skipping
    // the constructor. Success leaves through the return at the block's end, so the code after the
    // block runs only for a missing view.
    missingId: {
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
      TextView loginEtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPhone == null) {
        break missingId;
      }

      id = R.id.re_code;
      RelativeLayout reCode = ViewBindings.findChildViewById(rootView, id);
      if (reCode == null) {
        break missingId;
      }

      id = R.id.re_phone;
      RelativeLayout rePhone = ViewBindings.findChildViewById(rootView, id);
      if (rePhone == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_86;
      TextView tv86 = ViewBindings.findChildViewById(rootView, id);
      if (tv86 == null) {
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

      return new CenterActivityChangePhoneBinding((RelativeLayout) rootView, btNext, div1,
          loginBtnCode, loginEtCode, loginEtPhone, reCode, rePhone, titleBar, tv86, tvTips, tvTitle,
          tvUnableCode);
    }
    // Example: if the layout lacks re_code, the first five lookups succeed, id is left at
    // R.id.re_code, and the message ends with that id's resource name, which ends in id/re_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
