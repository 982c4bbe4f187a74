/*
 * Wraps the live-comment layout, whose root is a RelativeLayout, as typed fields: a comment
 * TextView, a Lottie collect animation, and a share icon, row and count. Both inflate overloads
 * end in bind, which finds every child by ID once so callers read fields instead of calling
 * findViewById. A binding holds no other state, and its views never change after construction.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.news.R;

public final class NewsFragmentLiveCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so a root of any other type
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvShareNum;

  private NewsFragmentLiveCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView comment,
      @NonNull LottieAnimationView ivCollect, @NonNull ImageView ivShare,
      @NonNull LinearLayout llShare, @NonNull TextView tvShareNum) {
    this.rootView = rootView;
    this.comment = comment;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.llShare = llShare;
    this.tvShareNum = tvShareNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate builds no layout params from a container, and the view comes
    // back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root rather than the
    // parent, which is what bind expects; attaching happens by hand below.
    View root = inflater.inflate(R.layout.news_fragment_live_comment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLiveCommentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id holding the first missing
    // view's ID, and later lookups never run; if both comment and iv_share are absent, only
    // comment is reported.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      return new NewsFragmentLiveCommentBinding((RelativeLayout) rootView, comment, ivCollect,
          ivShare, llShare, tvShareNum);
    }
    // getResourceName returns the package:type/entry form, so a missing comment view gives a
    // message ending in id/comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
