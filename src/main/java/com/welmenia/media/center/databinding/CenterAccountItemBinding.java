/*
 * Binds the center_account_item layout, a RelativeLayout holding a round head image and two text
 * views, to typed fields. inflate builds the layout and passes its root to bind. bind finds the
 * three children in order and builds the instance through the private constructor. The first child
 * it cannot find ends binding with an exception naming that child's id.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.CircleImageView;

public final class CenterAccountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvName;

  private CenterAccountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachToRoot false, and the view is
    // added by hand afterwards. Passing attachToParent true with a null parent therefore fails at
    // addView.
    View root = inflater.inflate(R.layout.center_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterAccountItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order iv_head, tv_cancel, tv_name, and that order decides which id is
      // reported when several are missing.
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view message.
      return new CenterAccountItemBinding((RelativeLayout) rootView, ivHead, tvCancel, tvName);
    }
    // For example, if only tv_name is absent, the loop of checks passes iv_head and tv_cancel, id
    // stays R.id.tv_name, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
