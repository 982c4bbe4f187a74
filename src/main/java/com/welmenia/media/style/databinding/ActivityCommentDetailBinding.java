/*
 * Binds the views of the activity_comment_detail layout to typed fields. inflate builds the layout
 * and hands it to bind, which looks up each required child by id in a fixed order. bind fails with
 * the resource name of the first child that is missing, and calls the private constructor only
 * when all are found. The resulting object just holds references, and getRoot returns the outer
 * LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through inflate or bind, so every field is non-null once an object is
 * returned.
 */
public final class ActivityCommentDetailBinding implements ViewBinding {
  /**
   * The outer LinearLayout of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentTvTop;

  @NonNull
  public final FrameLayout frTop;

  @NonNull
  public final AppCompatImageView ivAiLabel;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike1;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final LinearLayout llLike1;

  @NonNull
  public final RelativeLayout reSubAll;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the same LinearLayout as rootView_, because bind passes the root view for both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvLikeNum1;

  private ActivityCommentDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull BottomToolView bottomView, @NonNull TextView commentName,
      @NonNull TextView commentTvTop, @NonNull FrameLayout frTop,
      @NonNull AppCompatImageView ivAiLabel, @NonNull CircleImageView ivHead,
      @NonNull LottieAnimationView ivLike1, @NonNull LinearLayout liReply,
      @NonNull LinearLayout llLike1, @NonNull RelativeLayout reSubAll,
      @NonNull RelativeLayout reTop, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout rootView,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull TitleBar titleBar, @NonNull TextView tvAllComment, @NonNull TextView tvCommentReply,
      @NonNull TextView tvCommentTime, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvLikeNum1) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.commentName = commentName;
    this.commentTvTop = commentTvTop;
    this.frTop = frTop;
    this.ivAiLabel = ivAiLabel;
    this.ivHead = ivHead;
    this.ivLike1 = ivLike1;
    this.liReply = liReply;
    this.llLike1 = llLike1;
    this.reSubAll = reSubAll;
    this.reTop = reTop;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvLikeNum1 = tvLikeNum1;
  }

  /**
   * Returns the outer view, which a caller attaches or sets as content to show the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while a
    // non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_comment_detail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_comment_detail; rootView must be a LinearLayout,
   * or the casts below throw ClassCastException.
   */
  @NonNull
  public static ActivityCommentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in this order, so when several views are absent the error names the
      // earliest one here, for example bottom_view before titleBar.
      id = R.id.bottom_view;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment instead of reaching the null check.
      BottomToolView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_tv_top;
      TextView commentTvTop = ViewBindings.findChildViewById(rootView, id);
      if (commentTvTop == null) {
        break missingId;
      }

      id = R.id.fr_top;
      FrameLayout frTop = ViewBindings.findChildViewById(rootView, id);
      if (frTop == null) {
        break missingId;
      }

      id = R.id.iv_ai_label;
      AppCompatImageView ivAiLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLabel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like1;
      LottieAnimationView ivLike1 = ViewBindings.findChildViewById(rootView, id);
      if (ivLike1 == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = ViewBindings.findChildViewById(rootView, id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.ll_like1;
      LinearLayout llLike1 = ViewBindings.findChildViewById(rootView, id);
      if (llLike1 == null) {
        break missingId;
      }

      id = R.id.re_sub_all;
      RelativeLayout reSubAll = ViewBindings.findChildViewById(rootView, id);
      if (reSubAll == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Not looked up by id: the root itself is reused for the public rootView field, so this
      // entry can never be reported as missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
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

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num1;
      TextView tvLikeNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum1 == null) {
        break missingId;
      }

      // Reached only after all 21 lookups above have succeeded.
      return new ActivityCommentDetailBinding((LinearLayout) rootView, bottomView, commentName,
          commentTvTop, frTop, ivAiLabel, ivHead, ivLike1, liReply, llLike1, reSubAll, reTop,
          recycleView, refreshLayout, rootView1, stateLayout, stateLayoutDiscuss, titleBar,
          tvAllComment, tvCommentReply, tvCommentTime, tvContent, tvLikeNum1);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is partly bound: the caller gets either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
