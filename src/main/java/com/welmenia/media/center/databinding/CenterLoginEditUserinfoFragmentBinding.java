/*
 * Gives typed access to the ten child views of the edit-user-info layout: a confirm button, two
 * radio buttons in a radio group, a nickname field, an image view and a few containers and labels.
 * inflate builds the view tree and passes its root to bind. bind finds each child by id in a fixed
 * order and either returns a complete binding or throws naming the first id it could not find.
 * Nothing in it can be reassigned once bind returns.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.editable.ClearEditText;

public final class CenterLoginEditUserinfoFragmentBinding implements ViewBinding {
  /**
   * Root handed to bind and cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final AppCompatRadioButton btn0;

  @NonNull
  public final AppCompatRadioButton btn1;

  @NonNull
  public final ClearEditText etNickName;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rePassword;

  @NonNull
  public final RelativeLayout rePicChoose;

  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final TextView tvAgainTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private CenterLoginEditUserinfoFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull AppCompatRadioButton btn0,
      @NonNull AppCompatRadioButton btn1, @NonNull ClearEditText etNickName,
      @NonNull ImageView ivHead, @NonNull RelativeLayout rePassword,
      @NonNull RelativeLayout rePicChoose, @NonNull RadioGroup rgSex, @NonNull TextView tvAgainTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.etNickName = etNickName;
    this.ivHead = ivHead;
    this.rePassword = rePassword;
    this.rePicChoose = rePicChoose;
    this.rgSex = rgSex;
    this.tvAgainTips = tvAgainTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginEditUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginEditUserinfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; a true attachToParent is handled by addView below, so the
    // returned root is the layout's own root.
    View root = inflater.inflate(R.layout.center_login_edit_userinfo_fragment, parent, false);
    // Requires a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginEditUserinfoFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // The first null lookup breaks out to the error path, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      // btn_0 and btn_1 are looked up on their own and again as children inside rgSex; the binding
      // holds direct references to both.
      id = R.id.btn_0;
      AppCompatRadioButton btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      AppCompatRadioButton btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      ClearEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.re_password;
      RelativeLayout rePassword = ViewBindings.findChildViewById(rootView, id);
      if (rePassword == null) {
        break missingId;
      }

      id = R.id.re_pic_choose;
      RelativeLayout rePicChoose = ViewBindings.findChildViewById(rootView, id);
      if (rePicChoose == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      // The RadioGroup must exist under rg_sex; a view of another class here throws
      // ClassCastException on assignment.
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.tv_again_tips;
      TextView tvAgainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the root cast fails for any root that is not
      // a RelativeLayout.
      return new CenterLoginEditUserinfoFragmentBinding((RelativeLayout) rootView, btNext, btn0,
          btn1, etNickName, ivHead, rePassword, rePicChoose, rgSex, tvAgainTips, tvTitle);
    }
    // Converts the failing id into its package:id/entry name; for example a missing iv_head is
    // reported as id/iv_head.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, so a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
