/*
 * Holds typed references to the views of the platform_report_item layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and hand the new root to bind, and bind
 * can also be called directly on a view already inflated from the same layout. bind looks up
 * twenty-five child views by id in a fixed order. It then either passes them all to the private
 * constructor or throws, naming the first id that was not found. Every field is final, so once
 * built the binding keeps pointing at the same views and never searches the tree again.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class PlatformReportItemBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to LinearLayout, and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bootRoot;

  @NonNull
  public final View componentDivider;

  /**
   * Like every public field below, this comes from a lookup that bind has already checked for
   * null, so it is never null on a constructed binding.
   */
  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * The only field not found by id: bind assigns it the root view itself, so liAll and rootView
   * always refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayoutCompat llMessage;

  @NonNull
  public final LinearLayoutCompat llShare;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RecyclerView rclComment;

  @NonNull
  public final LinearLayoutCompat reLike;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Private, so bind is the only way in. It stores the views it receives without checking them,
   * relying on bind having rejected every null first.
   */
  private PlatformReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bootRoot, @NonNull View componentDivider,
      @NonNull LottieAnimationView ivCollect, @NonNull CircleImageView ivHead,
      @NonNull CircleImageView ivLocation, @NonNull AppCompatImageView ivMessage,
      @NonNull RoundCornerImageView ivOnePic, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayout liAll, @NonNull LinearLayoutCompat llMessage,
      @NonNull LinearLayoutCompat llShare, @NonNull NineGridView nineGridView,
      @NonNull RecyclerView rclComment, @NonNull LinearLayoutCompat reLike,
      @NonNull RelativeLayout reLocation, @NonNull SpannableTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull TextView tvLikeNum, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTags, @NonNull TextView tvTime, @NonNull TextView txtMessage,
      @NonNull TextView txtShare, @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.componentDivider = componentDivider;
    this.ivCollect = ivCollect;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.ivMessage = ivMessage;
    this.ivOnePic = ivOnePic;
    this.ivShare = ivShare;
    this.liAll = liAll;
    this.llMessage = llMessage;
    this.llShare = llShare;
    this.nineGridView = nineGridView;
    this.rclComment = rclComment;
    this.reLike = reLike;
    this.reLocation = reLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLikeNum = tvLikeNum;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.txtMessage = txtMessage;
    this.txtShare = txtShare;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use layout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and the caller must add it to
   * a hierarchy itself.
   */
  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so it can supply layout params for the
   * new root without the inflater adding it. The root is then added by hand only when
   * attachToParent is true, and in that case parent must be non-null because addView is called on
   * it. Since the view is added before bind runs, a missing id throws with the root already
   * attached to parent.
   */
  @NonNull
  public static PlatformReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the next id in id, searches for it, and on a null result breaks out of the
   * labeled block, which skips the constructor call and lands on the throw. Because id still holds
   * the id that failed, the message names the first missing view in lookup order. If iv_head and
   * tv_name were both absent, the message would name iv_head, and tv_name would never be searched.
   */
  @NonNull
  public static PlatformReportItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.boot_root;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // The result is cast to the variable's type, so a view with this id but of another class
      // throws ClassCastException instead of taking the break.
      RelativeLayout bootRoot = ViewBindings.findChildViewById(rootView, id);
      if (bootRoot == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_location;
      CircleImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast. A root that is not a LinearLayout therefore throws
      // ClassCastException here, after the first eight lookups have succeeded and before the
      // remaining seventeen run.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_message;
      LinearLayoutCompat llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.rcl_comment;
      RecyclerView rclComment = ViewBindings.findChildViewById(rootView, id);
      if (rclComment == null) {
        break missingId;
      }

      id = R.id.re_like;
      LinearLayoutCompat reLike = ViewBindings.findChildViewById(rootView, id);
      if (reLike == null) {
        break missingId;
      }

      id = R.id.re_location;
      RelativeLayout reLocation = ViewBindings.findChildViewById(rootView, id);
      if (reLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_tags;
      AppCompatTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view. The root is cast to LinearLayout
      // again, which cannot fail once the cast for liAll has passed.
      return new PlatformReportItemBinding((LinearLayout) rootView, bootRoot, componentDivider,
          ivCollect, ivHead, ivLocation, ivMessage, ivOnePic, ivShare, liAll, llMessage, llShare,
          nineGridView, rclComment, reLike, reLocation, tvContent, tvFocus, tvLikeNum, tvLocation,
          tvName, tvStatus, tvTags, tvTime, txtMessage, txtShare, videoPlayer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it passes out of both inflate overloads without a throws clause.
    // It means the view given to bind lacks a child view the layout declares.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
