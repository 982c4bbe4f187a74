/*
 * Holds direct references to the views of the video_item_tiktok layout: a FrameLayout root and 27
 * required children, so callers reach them without repeated id lookups. Both inflate overloads end
 * in bind. The short overload inflates with no parent, and the long one inflates against the given
 * parent and attaches only on request. bind looks up each child id in a fixed order and builds the
 * object only when all of them are found; otherwise it throws with the resource name of the id
 * that failed. All fields are final, so the references stay tied to the views found at bind time.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.video.R;

/**
 * Instances come only from bind, which guarantees that every public field points at a view that
 * really exists under the root.
 */
public final class VideoItemTiktokBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view passed to bind, cast to
   * FrameLayout there.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is non-null because bind refuses to build the object if its lookup fails.
   * Each field is named after its layout id, for example bottom_name becomes bottomName.
   */
  @NonNull
  public final ConstraintLayout bottomName;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final LottieAnimationView ivFull;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Typed as plain View, like videoController below, so the lookup accepts whatever view class the
   * layout uses for this id.
   */
  @NonNull
  public final View ivPlayPosition;

  @NonNull
  public final AppCompatImageView ivScreen;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llCollect;

  @NonNull
  public final LinearLayoutCompat llComment;

  @NonNull
  public final LinearLayoutCompat llFull;

  @NonNull
  public final LinearLayoutCompat llLike;

  @NonNull
  public final LinearLayout llScreen;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final LinearLayoutCompat rlBottom;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvCommentNum;

  @NonNull
  public final AppCompatTextView tvErrorHint;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View videoController;

  /**
   * Private so that the only way in is through bind, after every child has been checked.
   */
  private VideoItemTiktokBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bottomName, @NonNull LottieAnimationView ivCollect,
      @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivCover,
      @NonNull LottieAnimationView ivFull, @NonNull LottieAnimationView ivLike,
      @NonNull AppCompatImageView ivPlay, @NonNull View ivPlayPosition,
      @NonNull AppCompatImageView ivScreen, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llCollect, @NonNull LinearLayoutCompat llComment,
      @NonNull LinearLayoutCompat llFull, @NonNull LinearLayoutCompat llLike,
      @NonNull LinearLayout llScreen, @NonNull LinearLayoutCompat llShare,
      @NonNull LinearLayoutCompat rlBottom, @NonNull RelativeLayout rlContainer,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvCommentNum,
      @NonNull AppCompatTextView tvErrorHint, @NonNull AppCompatTextView tvLikeNum,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvResponsibility,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitle,
      @NonNull View videoController) {
    this.rootView = rootView;
    this.bottomName = bottomName;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivCover = ivCover;
    this.ivFull = ivFull;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivPlayPosition = ivPlayPosition;
    this.ivScreen = ivScreen;
    this.ivShare = ivShare;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llFull = llFull;
    this.llLike = llLike;
    this.llScreen = llScreen;
    this.llShare = llShare;
    this.rlBottom = rlBottom;
    this.rlContainer = rlContainer;
    this.tvCollect = tvCollect;
    this.tvCommentNum = tvCommentNum;
    this.tvErrorHint = tvErrorHint;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvResponsibility = tvResponsibility;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.videoController = videoController;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout rather than View, so callers can use frame-specific methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to build LayoutParams
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching is requested. The parent is still handed to the
    // inflater so the root gets LayoutParams suited to it; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.video_item_tiktok, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups work the same whether or not the view is in
    // the parent.
    return bind(root);
  }

  /**
   * Searches rootView's children for 27 ids. It either returns a fully populated binding or throws
   * NullPointerException. rootView must be the root of this layout, or at least a FrameLayout
   * containing all these ids.
   */
  @NonNull
  public static VideoItemTiktokBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing id is reported below.
    int id;
    // A labeled block stands in for goto. Any failed lookup breaks out to the throw after the
    // block, and a full run returns from inside it, so the throw is reached only on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if both tv_name and tv_title are missing, tv_name is reported because it is
      // checked first.
      id = R.id.bottom_name;
      ConstraintLayout bottomName = ViewBindings.findChildViewById(rootView, id);
      if (bottomName == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_full;
      LottieAnimationView ivFull = ViewBindings.findChildViewById(rootView, id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_position;
      View ivPlayPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPosition == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      AppCompatImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayoutCompat llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_full;
      LinearLayoutCompat llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayoutCompat rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      AppCompatTextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_controller;
      View videoController = ViewBindings.findChildViewById(rootView, id);
      if (videoController == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout, even when every
      // child was found.
      return new VideoItemTiktokBinding((FrameLayout) rootView, bottomName, ivCollect, ivComment,
          ivCover, ivFull, ivLike, ivPlay, ivPlayPosition, ivScreen, ivShare, llCollect, llComment,
          llFull, llLike, llScreen, llShare, rlBottom, rlContainer, tvCollect, tvCommentNum,
          tvErrorHint, tvLikeNum, tvName, tvResponsibility, tvShare, tvTitle, videoController);
    }
    // Converts the numeric id into its package:type/name form so the message names the view that
    // is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
