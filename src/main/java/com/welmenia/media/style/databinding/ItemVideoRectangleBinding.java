/*
 * Binds item_video_rectangle, a FrameLayout root holding three image views, a LinearLayout reDoup
 * and four text views. Both inflate overloads produce a root and hand it to bind, which resolves
 * eight children in a fixed order and stops at the first one absent. The id of that lookup is
 * turned into a resource name for the thrown NullPointerException, so the error identifies the
 * missing layout entry rather than a field. A returned binding therefore holds eight non-null
 * children plus the root.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class ItemVideoRectangleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDoup;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout reDoup;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoup;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTop;

  /**
   * The constructor is private; every argument arrives already checked by bind.
   */
  private ItemVideoRectangleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDoup, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivPic, @NonNull LinearLayout reDoup,
      @NonNull TextView tvContent, @NonNull TextView tvDoup, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivDoup = ivDoup;
    this.ivHead = ivHead;
    this.ivPic = ivPic;
    this.reDoup = reDoup;
    this.tvContent = tvContent;
    this.tvDoup = tvDoup;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container; the caller must add it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRectangleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_doup;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no id matches. The result is cast to the variable's type, so a view of another class
      // throws ClassCastException.
      AppCompatImageView ivDoup = ViewBindings.findChildViewById(rootView, id);
      if (ivDoup == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.re_doup;
      LinearLayout reDoup = ViewBindings.findChildViewById(rootView, id);
      if (reDoup == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      TextView tvDoup = ViewBindings.findChildViewById(rootView, id);
      if (tvDoup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all eight lookups pass, so a wrong root type
      // shows up here rather than earlier.
      return new ItemVideoRectangleBinding((FrameLayout) rootView, ivDoup, ivHead, ivPic, reDoup,
          tvContent, tvDoup, tvName, tvTop);
    }
    // For example, if iv_doup through re_doup are found but tv_content is absent, id still holds
    // R.id.tv_content and the message carries its resource name. tv_doup, tv_name and tv_top are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
