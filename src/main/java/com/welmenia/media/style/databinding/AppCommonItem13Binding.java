/*
 * Holds typed references to the children of the app_common_item_13 layout so callers can reach
 * them without their own lookups. inflate creates the view tree from the layout resource, adds it
 * to a parent only on request, and passes the root to bind. bind searches seventeen child ids in a
 * fixed order. It either returns an instance with every field set or throws naming the first id it
 * could not find. The references are final and set once.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem13Binding implements ViewBinding {
  /**
   * The FrameLayout returned by getRoot; bind passes that same view in for the public rootView
   * field as well, so both names point at one object.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final AppCompatTextView atlasMessage;

  @NonNull
  public final TextView commentMore;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final LinearLayout liFeedback;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final LinearLayout liSub;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final RelativeLayout reSubAll;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvLike;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check.
   */
  private AppCommonItem13Binding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatTextView atlasMessage, @NonNull TextView commentMore,
      @NonNull TextView commentName, @NonNull TextView commentStatus, @NonNull CircleImageView ivHead,
      @NonNull LottieAnimationView ivLike, @NonNull LinearLayout liFeedback,
      @NonNull LinearLayout liReply, @NonNull LinearLayout liSub, @NonNull LinearLayout llLike,
      @NonNull RelativeLayout reSubAll, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout rootView,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentTime,
      @NonNull TextView tvFeedback, @NonNull TextView tvLike) {
    this.rootLayout = rootLayout;
    this.atlasMessage = atlasMessage;
    this.commentMore = commentMore;
    this.commentName = commentName;
    this.commentStatus = commentStatus;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.liFeedback = liFeedback;
    this.liReply = liReply;
    this.liSub = liSub;
    this.llLike = llLike;
    this.reSubAll = reSubAll;
    this.reTop = reTop;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvFeedback = tvFeedback;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent the root gets no container layout params and stays detached; the caller must
   * add getRoot() somewhere itself.
   */
  @NonNull
  public static AppCommonItem13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it; a
   * null parent is fine when it is false.
   */
  @NonNull
  public static AppCommonItem13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root instead of the parent,
    // while parent still supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.app_common_item_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of an inflated app_common_item_13 tree; each child id must be found somewhere
   * below it.
   */
  @NonNull
  public static AppCommonItem13Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes its id before the lookup, so after a break id names the absent view; if
    // comment_name and iv_head were both missing, the block stops at comment_name and iv_head is
    // never searched.
    missingId: {
      id = R.id.atlas_message;
      // Returns null when no descendant has the id; the result is cast to the local's type, so a
      // view of another class under this id throws ClassCastException.
      AppCompatTextView atlasMessage = ViewBindings.findChildViewById(rootView, id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.comment_more;
      TextView commentMore = ViewBindings.findChildViewById(rootView, id);
      if (commentMore == null) {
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

      id = R.id.iv_head;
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

      id = R.id.li_sub;
      LinearLayout liSub = ViewBindings.findChildViewById(rootView, id);
      if (liSub == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is not searched by id but cast and reused as the rootView field, so a root
      // that is not a FrameLayout throws ClassCastException at this point, after the first
      // thirteen lookups succeeded.
      FrameLayout rootView_ = (FrameLayout) rootView;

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

      return new AppCommonItem13Binding((FrameLayout) rootView, atlasMessage, commentMore,
          commentName, commentStatus, ivHead, ivLike, liFeedback, liReply, liSub, llLike, reSubAll,
          reTop, recyclerView, rootView_, tvCommentReply, tvCommentTime, tvFeedback, tvLike);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore get either a complete binding or an exception, never an object with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
