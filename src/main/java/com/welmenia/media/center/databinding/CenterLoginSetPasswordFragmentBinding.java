/*
 * Binds the center_login_set_password_fragment layout to typed final fields. It follows the same
 * inflate-then-bind path as the other bindings: inflate creates the tree, and bind resolves nine
 * child ids in order before calling the private constructor. tvFirstPw and tvSecondPw are typed as
 * AHideClearEditText, not TextView, so anything assigned to them must be that widget class. A
 * lookup that returns null ends binding with an exception instead of producing a partly filled
 * instance.
 */
package com.welmenia.media.center.databinding;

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

import com.welmenia.media.center.R;
import com.welmenia.media.editable.AHideClearEditText;

public final class CenterLoginSetPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final RelativeLayout rePassword;

  @NonNull
  public final RelativeLayout rePasswordAgain;

  @NonNull
  public final TextView tvAgainTips;

  /**
   * Looked up through the id tv_first_pw, and the value found is typed as AHideClearEditText,
   * despite the tv prefix shared with the plain TextView fields.
   */
  @NonNull
  public final AHideClearEditText tvFirstPw;

  @NonNull
  public final AHideClearEditText tvSecondPw;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewAgain;

  private CenterLoginSetPasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull RelativeLayout rePassword,
      @NonNull RelativeLayout rePasswordAgain, @NonNull TextView tvAgainTips,
      @NonNull AHideClearEditText tvFirstPw, @NonNull AHideClearEditText tvSecondPw,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull View viewAgain) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.rePassword = rePassword;
    this.rePasswordAgain = rePasswordAgain;
    this.tvAgainTips = tvAgainTips;
    this.tvFirstPw = tvFirstPw;
    this.tvSecondPw = tvSecondPw;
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
  public static CenterLoginSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a tree that has no container yet. It is equivalent to passing a
    // null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginSetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false keeps the returned view the layout root, which bind
    // needs because it casts that view to RelativeLayout.
    View root = inflater.inflate(R.layout.center_login_set_password_fragment, parent, false);
    if (attachToParent) {
      // parent must not be null on this path, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginSetPasswordFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is bt_next, re_password, re_password_again, tv_again_tips, tv_first_pw,
    // tv_second_pw, tv_tips, tv_title, view_again. If both tv_first_pw and tv_tips are absent,
    // only tv_first_pw is reported, because it is searched first.
    missingId: {
      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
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

      id = R.id.tv_again_tips;
      TextView tvAgainTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAgainTips == null) {
        break missingId;
      }

      id = R.id.tv_first_pw;
      AHideClearEditText tvFirstPw = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstPw == null) {
        break missingId;
      }

      id = R.id.tv_second_pw;
      AHideClearEditText tvSecondPw = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondPw == null) {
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
      View viewAgain = ViewBindings.findChildViewById(rootView, id);
      if (viewAgain == null) {
        break missingId;
      }

      // All nine children are non-null here. The root itself is not searched by id but cast, so it
      // must be a RelativeLayout.
      return new CenterLoginSetPasswordFragmentBinding((RelativeLayout) rootView, btNext,
          rePassword, rePasswordAgain, tvAgainTips, tvFirstPw, tvSecondPw, tvTips, tvTitle,
          viewAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. Callers
    // catching a different type will not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
