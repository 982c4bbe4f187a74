/*
 * Holds typed references to the views of login_one_key_top_layout: the RelativeLayout root plus
 * three children. inflate creates the tree and always defers to bind. bind requires all three
 * children and throws on the first one absent, so callers get either a fully populated holder or
 * an exception.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundRectImageView;
import com.welmenia.media.style.R;

public final class LoginOneKeyTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundRectImageView appIconView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RelativeLayout rlImg;

  private LoginOneKeyTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView appIconView, @NonNull AppCompatImageView ivBack,
      @NonNull RelativeLayout rlImg) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.ivBack = ivBack;
    this.rlImg = rlImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated detached, so the layout_ attributes on the root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_one_key_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOneKeyTopLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and that order decides which id the exception names when
      // several views are missing. If both app_icon_view and rl_img are absent, only app_icon_view
      // is reported.
      id = R.id.app_icon_view;
      RoundRectImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      return new LoginOneKeyTopLayoutBinding((RelativeLayout) rootView, appIconView, ivBack, rlImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, which keeps the NonNull contract
    // of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
