/*
 * Binds the views of the platform_apply_detail layout to typed fields so callers reach each widget
 * without their own lookups. Either inflate overload creates the view tree and hands its root to
 * bind, which searches for each required child by id in a fixed order. bind stops at the first
 * child it cannot find and throws; otherwise it passes every view to the private constructor.
 * Because the constructor is reached only through bind, a returned binding never holds a null
 * field, and the root appears in two fields.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.andratingbar.AndRatingBar;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.widget.StatusViewScroller;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformApplyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind stores the same LinearLayout in the
   * public rootView field as well.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatButton btnRating;

  @NonNull
  public final View divStep;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final AndRatingBar rating;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  /**
   * Not a child view: bind casts the root itself into this field, so it is the same object as
   * rootView_ and getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final StatusViewScroller statusViewScroller;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvAllScore;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvDisclaimer;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Assigns each argument unchanged; only bind calls it, so every argument has already passed its
   * null check.
   */
  private PlatformApplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRating, @NonNull View divStep,
      @NonNull LottieAnimationView ivFollow, @NonNull LinearLayout liReply,
      @NonNull LinearLayout llFollow, @NonNull NineGridView nineGridView,
      @NonNull AndRatingBar rating, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rootApply,
      @NonNull LinearLayoutCompat rootLocation, @NonNull LinearLayout rootView2,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull StatusViewScroller statusViewScroller, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllComment, @NonNull TextView tvAllScore, @NonNull TextView tvApply,
      @NonNull TextView tvContent, @NonNull BLTextView tvDisclaimer, @NonNull TextView tvFollowNum,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView_ = rootView;
    this.btnRating = btnRating;
    this.divStep = divStep;
    this.ivFollow = ivFollow;
    this.liReply = liReply;
    this.llFollow = llFollow;
    this.nineGridView = nineGridView;
    this.rating = rating;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.rootView = rootView2;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.statusViewScroller = statusViewScroller;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvAllScore = tvAllScore;
    this.tvApply = tvApply;
    this.tvContent = tvContent;
    this.tvDisclaimer = tvDisclaimer;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, which holds every other bound view.
    return rootView_;
  }

  /**
   * Inflates without a parent, so root layout attributes that depend on a container are not turned
   * into layout params; the caller adds the returned root to a hierarchy itself.
   */
  @NonNull
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params matching the parent's type;
    // attaching is always false here and done by hand below, so attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.platform_apply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required child is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view but needs a LinearLayout root with all required children below it; it throws
   * NullPointerException for an absent child and ClassCastException for a view of the wrong class.
   */
  @NonNull
  public static PlatformApplyDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out and is reported by its resource name.
    int id;
    // id is updated before every lookup, so when a break leaves this block it still holds the id
    // that failed; with both btn_rating and tv_title absent, the check order means the message
    // names btn_rating.
    missingId: {
      id = R.id.btn_rating;
      // findChildViewById is generic and the cast happens at this assignment, so a btn_rating view
      // that is not an AppCompatButton throws ClassCastException instead of the missing-view
      // error.
      AppCompatButton btnRating = ViewBindings.findChildViewById(rootView, id);
      if (btnRating == null) {
        break missingId;
      }

      id = R.id.div_step;
      View divStep = ViewBindings.findChildViewById(rootView, id);
      if (divStep == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      LottieAnimationView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = ViewBindings.findChildViewById(rootView, id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rating;
      AndRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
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

      id = R.id.root_apply;
      ConstraintLayout rootApply = ViewBindings.findChildViewById(rootView, id);
      if (rootApply == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = ViewBindings.findChildViewById(rootView, id);
      if (rootLocation == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only among the root's
      // descendants; a root that is not a LinearLayout throws ClassCastException here, after the
      // eleven lookups above already succeeded.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // A second StateLayout under its own id; the type check cannot tell the two apart, so only
      // the id decides which field gets which view.
      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.statusViewScroller;
      StatusViewScroller statusViewScroller = ViewBindings.findChildViewById(rootView, id);
      if (statusViewScroller == null) {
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

      id = R.id.tv_all_score;
      TextView tvAllScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAllScore == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      BLTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      // Last lookup; the return below runs only if none of the checks broke out.
      EmptyVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The same root object is passed for both rootView_ and rootView, once through a fresh cast
      // and once through rootView2.
      return new PlatformApplyDetailBinding((LinearLayout) rootView, btnRating, divStep, ivFollow,
          liReply, llFollow, nineGridView, rating, recycleView, refreshLayout, rootApply,
          rootLocation, rootView2, stateLayout, stateLayoutDiscuss, statusViewScroller, titleBar,
          tvAllComment, tvAllScore, tvApply, tvContent, tvDisclaimer, tvFollowNum, tvLocation,
          tvStatus, tvTime, tvTitle, videoPlayer);
    }
    // Reached only by a break; getResourceName turns the failing id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in bind catches this, so it reaches the caller of bind or inflate and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
