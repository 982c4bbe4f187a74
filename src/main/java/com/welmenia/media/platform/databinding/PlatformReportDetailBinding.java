/*
 * Wraps the report-detail layout so callers reach its views through typed final fields. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind looks up twenty-one
 * required views by id in a fixed order and builds the binding only when all are present; the root
 * itself fills the twenty-second field. Unlike the commit bindings, every field holds a view
 * directly, and no included layout is wrapped in a binding of its own. On the first missing id
 * bind throws, naming that id's resource.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LottieAnimationView ivLike1;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final LinearLayout llLike1;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not looked up by id; it is the root itself, cast in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  /**
   * Holds the TitleBar widget found under id titleBar, not a nested binding as in the commit
   * layouts that use the same id.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum1;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * Private, so instances exist only after bind has found every view. The argument order must
   * match the call at the end of bind, since many neighbouring parameters are TextView and a swap
   * would still compile.
   */
  private PlatformReportDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull BottomToolView bottomView, @NonNull TextView commentName,
      @NonNull CircleImageView ivHead, @NonNull LottieAnimationView ivLike1,
      @NonNull CircleImageView ivLocation, @NonNull LinearLayout llLike1,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout reLocation,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllComment, @NonNull TextView tvContent, @NonNull TextView tvLikeNum1,
      @NonNull TextView tvLocation, @NonNull AppCompatTextView tvTags, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.commentName = commentName;
    this.ivHead = ivHead;
    this.ivLike1 = ivLike1;
    this.ivLocation = ivLocation;
    this.llLike1 = llLike1;
    this.nineGridView = nineGridView;
    this.reLocation = reLocation;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvContent = tvContent;
    this.tvLikeNum1 = tvLikeNum1;
    this.tvLocation = tvLocation;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not built
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.platform_report_detail, parent, false);
    // A true attachToParent requires a non-null parent, which receives the root here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing every id below. The ids are checked in the order
   * written, so with tv_tags and tv_time both absent only tv_tags is reported.
   */
  @NonNull
  public static PlatformReportDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the break leaves it naming the view that was not found.
      id = R.id.bottom_view;
      // findChildViewById is generic, so a view under this id of another class throws
      // ClassCastException here rather than the missing-view exception.
      BottomToolView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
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

      id = R.id.iv_location;
      CircleImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ll_like1;
      LinearLayout llLike1 = ViewBindings.findChildViewById(rootView, id);
      if (llLike1 == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.re_location;
      RelativeLayout reLocation = ViewBindings.findChildViewById(rootView, id);
      if (reLocation == null) {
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

      // Casting here, in the middle of the lookups, throws ClassCastException for a
      // non-LinearLayout root, but only after the ten lookups above have succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num1;
      TextView tvLikeNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum1 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the private root and once for the public rootView
      // field.
      return new PlatformReportDetailBinding((LinearLayout) rootView, bottomView, commentName,
          ivHead, ivLike1, ivLocation, llLike1, nineGridView, reLocation, recycleView, refreshLayout,
          rootView_, stateLayout, stateLayoutDiscuss, titleBar, tvAllComment, tvContent, tvLikeNum1,
          tvLocation, tvTags, tvTime, tvTitle, videoPlayer);
    }
    // Reached only by a break. getResourceName gives a package:type/name string, so a missing
    // video_player yields a NullPointerException whose message ends in id/video_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
