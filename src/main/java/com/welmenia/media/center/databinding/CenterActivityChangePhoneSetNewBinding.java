/*
 * Gives typed access to the views of R.layout.center_activity_change_phone_set_new. It has the
 * same twelve ids and RelativeLayout root as CenterActivityChangePhoneBinding, but takes
 * login_et_phone as a ClearEditText. The inflate overloads create the tree and delegate to bind.
 * bind finds each view beneath the root in a fixed order and calls the private constructor only
 * once every one is present. Otherwise it throws an exception naming the first id it could not
 * find.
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
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityChangePhoneSetNewBinding implements ViewBinding {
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
   * Declared as ClearEditText so callers can use that type without casting. A view under
   * login_et_phone that is not a ClearEditText makes bind throw ClassCastException at its
   * assignment.
   */
  @NonNull
  public final ClearEditText loginEtPhone;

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

  private CenterActivityChangePhoneSetNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull View div1, @NonNull TextView loginBtnCode,
      @NonNull EditText loginEtCode, @NonNull ClearEditText loginEtPhone,
      @NonNull RelativeLayout reCode, @NonNull RelativeLayout rePhone,
      @NonNull TitleBar titleBar, @NonNull TextView tv86, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull TextView tvUnableCode) {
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
  public static CenterActivityChangePhoneSetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityChangePhoneSetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; with true the inflater
    // returns the parent, which bind would then wrongly search and cast.
    View root = inflater.inflate(R.layout.center_activity_change_phone_set_new, parent, false);
    // The root is attached by hand after inflation, which needs a non-null parent; a null parent
    // here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityChangePhoneSetNewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // Each lookup overwrites id before testing the result, so when a break happens, id names
    // exactly the view that was not found.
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
      ClearEditText loginEtPhone = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast only after all views are found. A root that holds every id but is not a
      // RelativeLayout therefore fails here with ClassCastException, not with the missing-view
      // message.
      return new CenterActivityChangePhoneSetNewBinding((RelativeLayout) rootView, btNext, div1,
          loginBtnCode, loginEtCode, loginEtPhone, reCode, rePhone, titleBar, tv86, tvTips, tvTitle,
          tvUnableCode);
    }
    // Example: if only tv_unable_code is absent, all eleven earlier lookups pass, id holds
    // R.id.tv_unable_code, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
