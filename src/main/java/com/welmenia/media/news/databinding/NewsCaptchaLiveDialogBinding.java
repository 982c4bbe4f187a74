/*
 * View holder for the news_captcha_live_dialog layout: a LinearLayout root with ivClose,
 * etPassword and tvEnterRoom. inflate builds the tree and passes it to bind. bind fetches the
 * three children by id in a fixed order and constructs the binding only when all are found, so a
 * layout lacking one fails at once.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.news.R;

public final class NewsCaptchaLiveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatTextView tvEnterRoom;

  private NewsCaptchaLiveDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatEditText etPassword, @NonNull AppCompatTextView tvEnterRoom) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.etPassword = etPassword;
    this.tvEnterRoom = tvEnterRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCaptchaLiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCaptchaLiveDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true with a null parent throws at addView. With a parent, the root is
    // inflated detached first so its layout params come from that parent.
    View root = inflater.inflate(R.layout.news_captcha_live_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCaptchaLiveDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_close, et_password, tv_enter_room; the first absent one breaks out with id
    // set to it.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.tv_enter_room;
      AppCompatTextView tvEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterRoom == null) {
        break missingId;
      }

      return new NewsCaptchaLiveDialogBinding((LinearLayout) rootView, ivClose, etPassword, tvEnterRoom);
    }
    // getResourceName turns the failing id into its full package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
