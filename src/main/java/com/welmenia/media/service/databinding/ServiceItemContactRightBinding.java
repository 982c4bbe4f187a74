/*
 * Holds typed references to the service_item_contact_right layout: a LinearLayout root and six
 * views found by id, namely a header text, a RelativeLayout contact block, an image, and name,
 * title and phone texts. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up each child and builds the holder only when all six are found, and otherwise throws
 * naming the first missing id.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.service.R;

public final class ServiceItemContactRightBinding implements ViewBinding {
  /**
   * This is the row's root, which getRoot returns. It is never null once bind has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvHead;

  @NonNull
  public final RelativeLayout reContact;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvPhone;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ServiceItemContactRightBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvHead, @NonNull RelativeLayout reContact, @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvPhone) {
    this.rootView = rootView;
    this.tvHead = tvHead;
    this.reContact = reContact;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemContactRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemContactRightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards. The parent still
    // supplies layout params, and bind receives the layout's own root. parent must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.service_item_contact_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemContactRightBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump straight to the error path, with id still
    // holding the id that failed.
    missingId: {
      id = R.id.tv_head;
      // Each lookup sets id first, so a failure at this step names tv_head.
      AppCompatTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.re_contact;
      RelativeLayout reContact = ViewBindings.findChildViewById(rootView, id);
      if (reContact == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ServiceItemContactRightBinding((LinearLayout) rootView, tvHead, reContact, ivPic, tvName, tvTitle, tvPhone);
    }
    // For example, if tv_name is absent, id is R.id.tv_name here and the message ends with its
    // name in package:id/tv_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
