/*
 * Binds the ten required views of activity_forget_password_reset to typed fields: two
 * AHideClearEditText inputs, a button, a title bar, labels and a plain View. inflate creates the
 * layout, and bind resolves each child by id in a fixed order. The first missing id stops the
 * lookup and is reported by resource name in a NullPointerException. Otherwise the private
 * constructor stores every reference, and getRoot hands back the outer RelativeLayout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.editable.AHideClearEditText;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Created only through inflate or bind, so no field is null on a returned instance.
 */
public final class ActivityForgetPasswordResetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final AHideClearEditText etPsaaword;

  @NonNull
  public final AHideClearEditText etRepsaaword;

  @NonNull
  public final RelativeLayout rePassword;

  @NonNull
  public final RelativeLayout rePasswordAgain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgainTips;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any widget with the id view_again satisfies bind.
   */
  @NonNull
  public final View viewAgain;

  private ActivityForgetPasswordResetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull AHideClearEditText etPsaaword,
      @NonNull AHideClearEditText etRepsaaword, @NonNull RelativeLayout rePassword,
      @NonNull RelativeLayout rePasswordAgain, @NonNull TitleBar titleBar,
      @NonNull TextView tvAgainTips, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View viewAgain) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.etPsaaword = etPsaaword;
    this.etRepsaaword = etRepsaaword;
    this.rePassword = rePassword;
    this.rePasswordAgain = rePasswordAgain;
    this.titleBar = titleBar;
    this.tvAgainTips = tvAgainTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewAgain = viewAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root even when parent is given; the
    // parent supplies only layout params.
    View root = inflater.inflate(R.layout.activity_forget_password_reset, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since the constructor call casts it.
   */
  @NonNull
  public static ActivityForgetPasswordResetBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order; if bt_next and tv_title are both missing, the exception
      // names bt_next.
      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.et_psaaword;
      AHideClearEditText etPsaaword = ViewBindings.findChildViewById(rootView, id);
      if (etPsaaword == null) {
        break missingId;
      }

      id = R.id.et_repsaaword;
      AHideClearEditText etRepsaaword = ViewBindings.findChildViewById(rootView, id);
      if (etRepsaaword == null) {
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

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.view_again;
      // Because the type is a plain View, this lookup can fail only on absence, never on type.
      View viewAgain = ViewBindings.findChildViewById(rootView, id);
      if (viewAgain == null) {
        break missingId;
      }

      return new ActivityForgetPasswordResetBinding((RelativeLayout) rootView, btNext, etPsaaword,
          etRepsaaword, rePassword, rePasswordAgain, titleBar, tvAgainTips, tvTips, tvTitle,
          viewAgain);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
