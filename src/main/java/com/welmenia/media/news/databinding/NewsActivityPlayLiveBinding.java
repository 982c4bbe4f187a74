/*
 * Binds the live-play screen layout to typed view references. inflate turns the
 * news_activity_play_live layout into a view tree, bind looks up each required child by resource
 * id, and a private constructor stores the results in final public fields. The root view itself
 * must be a StateLayout, and it doubles as the stateLayout field instead of being searched for. If
 * a required child is absent, bind stops at the first missing id and throws a NullPointerException
 * naming it, so callers get either a fully populated binding or none.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.PlayLiveVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds one reference per required view of the layout. Every field is final and the only
 * constructor is private, so an instance exists only after bind has found every child, and the
 * references never change afterwards.
 */
public final class NewsActivityPlayLiveBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ConstraintLayout clInteract;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout commentRoot;

  @NonNull
  public final BLFrameLayout flAudienceCount;

  @NonNull
  public final BLFrameLayout flCollect;

  @NonNull
  public final BLFrameLayout flComment;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final BLFrameLayout flLike;

  @NonNull
  public final BLFrameLayout flLink;

  @NonNull
  public final BLFrameLayout flShare;

  @NonNull
  public final View focusDivider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final BLImageView ivFullscreen;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final RoundCornerImageView ivLink;

  @NonNull
  public final AppCompatImageView ivLiveBg;

  @NonNull
  public final AppCompatImageView ivLiveStatus;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayout llProgressBar;

  @NonNull
  public final AppCompatSeekBar pbProgress;

  @NonNull
  public final RecyclerView rvAudience;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * Not looked up by id: bind assigns the cast root view here, so this field and getRoot() return
   * the same object for every instance.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final AppCompatTextView tvAudienceCount;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCurrent;

  @NonNull
  public final AppCompatTextView tvFocus;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTotal;

  @NonNull
  public final PlayLiveVideoPlayer videoPlayer;

  /**
   * Only copies arguments into fields and checks nothing itself; the non-null guarantee comes from
   * bind, which calls this only after all lookups succeed. The argument order must match the call
   * in bind exactly, because many adjacent parameters share a type and a swap would still compile.
   */
  private NewsActivityPlayLiveBinding(@NonNull StateLayout rootView, @NonNull BlurView blurView,
      @NonNull ConstraintLayout clInteract, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout commentRoot, @NonNull BLFrameLayout flAudienceCount,
      @NonNull BLFrameLayout flCollect, @NonNull BLFrameLayout flComment, @NonNull FrameLayout flHead,
      @NonNull BLFrameLayout flLike, @NonNull BLFrameLayout flLink, @NonNull BLFrameLayout flShare,
      @NonNull View focusDivider, @NonNull AppCompatImageView ivClose,
      @NonNull LottieAnimationView ivCollect, @NonNull BLImageView ivFullscreen,
      @NonNull CircleImageView ivHead, @NonNull LottieAnimationView ivLike,
      @NonNull RoundCornerImageView ivLink, @NonNull AppCompatImageView ivLiveBg,
      @NonNull AppCompatImageView ivLiveStatus, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout llProgressBar, @NonNull AppCompatSeekBar pbProgress,
      @NonNull RecyclerView rvAudience, @NonNull RecyclerView rvComment,
      @NonNull StateLayout stateLayout, @NonNull LinearLayout titleBar,
      @NonNull AppCompatTextView tvAudienceCount, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCurrent, @NonNull AppCompatTextView tvFocus,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvTotal, @NonNull PlayLiveVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.clInteract = clInteract;
    this.clRoot = clRoot;
    this.commentRoot = commentRoot;
    this.flAudienceCount = flAudienceCount;
    this.flCollect = flCollect;
    this.flComment = flComment;
    this.flHead = flHead;
    this.flLike = flLike;
    this.flLink = flLink;
    this.flShare = flShare;
    this.focusDivider = focusDivider;
    this.ivClose = ivClose;
    this.ivCollect = ivCollect;
    this.ivFullscreen = ivFullscreen;
    this.ivHead = ivHead;
    this.ivLike = ivLike;
    this.ivLink = ivLink;
    this.ivLiveBg = ivLiveBg;
    this.ivLiveStatus = ivLiveStatus;
    this.ivShare = ivShare;
    this.llProgressBar = llProgressBar;
    this.pbProgress = pbProgress;
    this.rvAudience = rvAudience;
    this.rvComment = rvComment;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvAudienceCount = tvAudienceCount;
    this.tvComment = tvComment;
    this.tvCurrent = tvCurrent;
    this.tvFocus = tvFocus;
    this.tvLikeNum = tvLikeNum;
    this.tvName = tvName;
    this.tvTotal = tvTotal;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Returns the root StateLayout that the child references were found under; it is typed as
   * StateLayout rather than View because bind has already cast the root to that type.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent, so no container supplies layout parameters and the
   * caller must attach getRoot() itself.
   */
  @NonNull
  public static NewsActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and then binds it, so a missing id surfaces here as the same
   * NullPointerException that bind throws.
   */
  @NonNull
  public static NewsActivityPlayLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. The parent, if given,
    // only supplies layout parameters for the root, and the returned view is the new layout root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.news_activity_play_live, parent, false);
    // The root is attached by hand after inflation. A true flag with a null parent reaches
    // parent.addView, so callers passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of an already inflated tree, in a fixed order, and builds the
   * binding. It inflates nothing, so rootView must be a StateLayout holding all the ids looked up
   * below.
   */
  @NonNull
  public static NewsActivityPlayLiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the id being searched when a lookup fails is
    // still readable after break leaves the block.
    int id;
    // Each lookup breaks out of this block on null instead of returning, which skips the
    // constructor call and falls through to the error path below. Only the first missing view is
    // reported: if blur_view is found but cl_interact is not, id is R.id.cl_interact at the break
    // and the later ids are never tried.
    missingId: {
      // Each step stores the id before searching, so a failed search leaves id naming exactly the
      // view that was not found.
      id = R.id.blur_view;
      // findChildViewById returns null rather than throwing when no view under rootView carries
      // the id, which is what the null checks rely on.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cl_interact;
      ConstraintLayout clInteract = ViewBindings.findChildViewById(rootView, id);
      if (clInteract == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.comment_root;
      FrameLayout commentRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentRoot == null) {
        break missingId;
      }

      id = R.id.fl_audience_count;
      BLFrameLayout flAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (flAudienceCount == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      BLFrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_comment;
      BLFrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.fl_head;
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.fl_like;
      BLFrameLayout flLike = ViewBindings.findChildViewById(rootView, id);
      if (flLike == null) {
        break missingId;
      }

      id = R.id.fl_link;
      BLFrameLayout flLink = ViewBindings.findChildViewById(rootView, id);
      if (flLink == null) {
        break missingId;
      }

      id = R.id.fl_share;
      BLFrameLayout flShare = ViewBindings.findChildViewById(rootView, id);
      if (flShare == null) {
        break missingId;
      }

      id = R.id.focus_divider;
      View focusDivider = ViewBindings.findChildViewById(rootView, id);
      if (focusDivider == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_fullscreen;
      BLImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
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

      id = R.id.iv_link;
      RoundCornerImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_live_bg;
      AppCompatImageView ivLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBg == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      AppCompatImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      AppCompatSeekBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_audience;
      RecyclerView rvAudience = ViewBindings.findChildViewById(rootView, id);
      if (rvAudience == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a StateLayout fails here with
      // a ClassCastException rather than with the missing-id message.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_audience_count;
      AppCompatTextView tvAudienceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudienceCount == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_current;
      AppCompatTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      AppCompatTextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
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

      id = R.id.tv_total;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.video_player;
      PlayLiveVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view, which is what lets all
      // constructor parameters and fields be marked non-null.
      return new NewsActivityPlayLiveBinding((StateLayout) rootView, blurView, clInteract, clRoot,
          commentRoot, flAudienceCount, flCollect, flComment, flHead, flLike, flLink, flShare,
          focusDivider, ivClose, ivCollect, ivFullscreen, ivHead, ivLike, ivLink, ivLiveBg,
          ivLiveStatus, ivShare, llProgressBar, pbProgress, rvAudience, rvComment, stateLayout,
          titleBar, tvAudienceCount, tvComment, tvCurrent, tvFocus, tvLikeNum, tvName, tvTotal,
          videoPlayer);
    }
    // Turns the numeric id held at the break into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message carries that name, so a
    // layout edit that drops or renames an id fails when bind runs rather than when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
