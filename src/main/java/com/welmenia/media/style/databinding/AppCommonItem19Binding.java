/*
 * Binds the app_common_item_19 layout, rooted in a FrameLayout, to fifteen typed child views,
 * among them text views, image views, a CircleImageView and a LottieAnimationView. Both inflate
 * overloads build the tree from the layout and hand its root to bind. bind looks up each child by
 * id in a fixed order and stops at the first one missing with a NullPointerException naming it. On
 * success every field is non-null, so callers read the public fields without checks; the instance
 * keeps no other state.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem19Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView atlasMessage;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final TextView commentTvTop;

  @NonNull
  public final AppCompatImageView ivAiLabel;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LinearLayout liFeedback;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLike;

  /**
   * Private, so every instance comes from bind, which has already found all fifteen children; the
   * root is passed separately from them.
   */
  private AppCommonItem19Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView atlasMessage, @NonNull TextView commentName,
      @NonNull TextView commentStatus, @NonNull TextView commentTvTop,
      @NonNull AppCompatImageView ivAiLabel, @NonNull CircleImageView ivHead,
      @NonNull LottieAnimationView ivLike, @NonNull LinearLayout liFeedback,
      @NonNull LinearLayout liReply, @NonNull LinearLayout llLike, @NonNull RelativeLayout reTop,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentTime,
      @NonNull TextView tvFeedback, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentName = commentName;
    this.commentStatus = commentStatus;
    this.commentTvTop = commentTvTop;
    this.ivAiLabel = ivAiLabel;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.liFeedback = liFeedback;
    this.liReply = liReply;
    this.llLike = llLike;
    this.reTop = reTop;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvFeedback = tvFeedback;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at inflate time. The root joins it
    // through addView below when attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem19Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      // With atlas_message present and comment_name missing, the break leaves id at
      // R.id.comment_name whatever follows.
      id = R.id.atlas_message;
      AppCompatTextView atlasMessage = ViewBindings.findChildViewById(rootView, id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_status;
      TextView commentStatus = ViewBindings.findChildViewById(rootView, id);
      if (commentStatus == null) {
        break missingId;
      }

      id = R.id.comment_tv_top;
      TextView commentTvTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTvTop == null) {
        break missingId;
      }

      id = R.id.iv_ai_label;
      AppCompatImageView ivAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLabel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // findChildViewById returns a type inferred from the variable. A view under iv_head that is
      // not a CircleImageView therefore fails with ClassCastException at this assignment, not with
      // the missing-view error.
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.li_feedback;
      LinearLayout liFeedback = ViewBindings.findChildViewById(rootView, id);
      if (liFeedback == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = ViewBindings.findChildViewById(rootView, id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tv_comment_reply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The root's FrameLayout cast is not checked
      // until here, so a root of another type throws ClassCastException even though every child is
      // present.
      return new AppCommonItem19Binding((FrameLayout) rootView, atlasMessage, commentName,
          commentStatus, commentTvTop, ivAiLabel, ivHead, ivLike, liFeedback, liReply, llLike,
          reTop, tvCommentReply, tvCommentTime, tvFeedback, tvLike);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tv_like for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
