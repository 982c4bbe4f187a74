/*
 * Binds the app_common_item_9 layout, rooted in a FrameLayout, to seventeen typed child views:
 * text views, image views including a CircleImageView, a Lottie animation view, several
 * LinearLayout and RelativeLayout containers and a RecyclerView. inflate loads the layout and
 * passes its root to bind, and bind can also be called on a root inflated elsewhere. bind resolves
 * every child in declaration order and constructs the binding only after all seventeen are found,
 * so callers can use any field without null checks. The first absent ID aborts the lookup and is
 * reported by resource name in a NullPointerException.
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

public final class AppCommonItem9Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView atlasMessage;

  @NonNull
  public final TextView commentMore;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final AppCompatTextView commentStatus;

  @NonNull
  public final TextView commentTvTop;

  @NonNull
  public final AppCompatImageView ivAiLabel;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * Held as a LottieAnimationView, so the view under iv_like must be that class or a subclass, or
   * the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivLike;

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
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvLike;

  /**
   * Private, so instances come only from bind, which passes each view after checking it is
   * non-null. Argument order must match the field list, since several parameters share a type and
   * a swap would still compile.
   */
  private AppCommonItem9Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView atlasMessage, @NonNull TextView commentMore,
      @NonNull TextView commentName, @NonNull AppCompatTextView commentStatus,
      @NonNull TextView commentTvTop, @NonNull AppCompatImageView ivAiLabel,
      @NonNull CircleImageView ivHead, @NonNull LottieAnimationView ivLike,
      @NonNull LinearLayout liReply, @NonNull LinearLayout liSub, @NonNull LinearLayout llLike,
      @NonNull RelativeLayout reSubAll, @NonNull RelativeLayout reTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvCommentReply,
      @NonNull TextView tvCommentTime, @NonNull TextView tvLike) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentMore = commentMore;
    this.commentName = commentName;
    this.commentStatus = commentStatus;
    this.commentTvTop = commentTvTop;
    this.ivAiLabel = ivAiLabel;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.liReply = liReply;
    this.liSub = liSub;
    this.llLike = llLike;
    this.reSubAll = reSubAll;
    this.reTop = reTop;
    this.recyclerView = recyclerView;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentTime = tvCommentTime;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem9Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach, so the returned root is detached and
    // has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is inflated detached and added by
    // addView below, so the parent only supplies layout params unless attachToParent is true, in
    // which case parent must be non-null.
    View root = inflater.inflate(R.layout.app_common_item_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem9Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup writes id first, so any break leaves id at the view that was
    // missing, and the code after the block runs only on failure.
    missingId: {
      // Lookup order decides which missing ID gets reported. For example, if both comment_more and
      // tv_like are absent, comment_more is found missing first and named in the exception.
      id = R.id.atlas_message;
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
      AppCompatTextView commentStatus = ViewBindings.findChildViewById(rootView, id);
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
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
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

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      return new AppCommonItem9Binding((FrameLayout) rootView, atlasMessage, commentMore,
          commentName, commentStatus, commentTvTop, ivAiLabel, ivHead, ivLike, liReply, liSub,
          llLike, reSubAll, reTop, recyclerView, tvCommentReply, tvCommentTime, tvLike);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // shows which view is absent rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
