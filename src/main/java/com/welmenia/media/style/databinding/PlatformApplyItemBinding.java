/*
 * Binds the platform_apply_item resource: a LinearLayout root holding sixteen typed references,
 * namely the root under the liAll name and fifteen children found by id. inflate builds the tree
 * and hands its root to bind. bind looks the children up one by one in a fixed order, stops at the
 * first one absent and names it in a NullPointerException. A holder therefore exists only when
 * every child is present, so callers can use any field without null checks.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

/**
 * The holder does nothing after construction. Two holders bound to the same root reference the
 * same views.
 */
public final class PlatformApplyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * The same object as rootView, not a child looked up by id.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  /**
   * A view of another class under the video_player id throws ClassCastException in bind when it is
   * assigned to this type.
   */
  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * The constructor is private, so instances come only from bind, which guarantees that each
   * argument is non-null.
   */
  private PlatformApplyItemBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull LottieAnimationView ivFollow,
      @NonNull CircleImageView ivHead, @NonNull RoundCornerImageView ivOnePic,
      @NonNull LinearLayout liAll, @NonNull LinearLayout llFollow,
      @NonNull NineGridView nineGridView, @NonNull ConstraintLayout rootApply,
      @NonNull LinearLayoutCompat rootLocation, @NonNull SpannableTextView tvContent,
      @NonNull TextView tvFollowNum, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivFollow = ivFollow;
    this.ivHead = ivHead;
    this.ivOnePic = ivOnePic;
    this.liAll = liAll;
    this.llFollow = llFollow;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvFollowNum = tvFollowNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, narrowed from the View that ViewBinding declares, so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent makes addView throw a NullPointerException, so
    // pass either false or a parent.
    View root = inflater.inflate(R.layout.platform_apply_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of checks fixes which id is reported. A layout lacking both component_divider
      // and video_player is reported for component_divider only, and the later lookups are
      // skipped.
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      LottieAnimationView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      // No lookup happens here: liAll is the root cast to LinearLayout. A root of another type
      // throws ClassCastException at this point, before ll_follow is checked.
      LinearLayout liAll = (LinearLayout) rootView;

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

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView and liAll are passed as the same object, so getRoot and liAll always agree.
      return new PlatformApplyItemBinding((LinearLayout) rootView, componentDivider, ivFollow,
          ivHead, ivOnePic, liAll, llFollow, nineGridView, rootApply, rootLocation, tvContent,
          tvFollowNum, tvLocation, tvName, tvStatus, tvTime, videoPlayer);
    }
    // This line is reached only by a break, so id is the one that failed. If tv_status is the
    // first missing view, the message ends with its resource name in package:id/tv_status form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
