/*
 * Wraps the platform_social_detail layout so callers get typed, non-null references to its header,
 * content, media, location, comment list and bottom toolbar views instead of calling findViewById
 * themselves. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * every required child by id, casts the root to LinearLayout and passes everything to the private
 * constructor. Fields are final and set once, so a binding stays tied to the one tree it was built
 * from. A tree missing any required id makes bind throw rather than return a partial binding.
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

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.platform.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PlatformSocialDetailBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the very same LinearLayout object as the public rootView field,
   * because bind passes the root into both constructor slots.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final CircleImageView ivLocation;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout reLocation;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not a child lookup: bind fills this with the cast root itself, so it can never be reported
   * missing and always equals getRoot().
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
  public final TextView tvContent;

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

  private PlatformSocialDetailBinding(@NonNull LinearLayout rootView_,
      @NonNull BottomToolView bottomView, @NonNull TextView commentName,
      @NonNull CircleImageView ivHead, @NonNull CircleImageView ivLocation,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout reLocation,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull TitleBar titleBar,
      @NonNull TextView tvAllComment, @NonNull TextView tvContent, @NonNull TextView tvLocation,
      @NonNull AppCompatTextView tvTags, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView_ = rootView_;
    this.bottomView = bottomView;
    this.commentName = commentName;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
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
  public static PlatformSocialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and the view
    // is left unattached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformSocialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root.
    // Attachment is always false here, and it is done by the addView call below when asked.
    View root = inflater.inflate(R.layout.platform_social_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in a fixed order, bottom_view first and video_player last, so when
   * several ids are missing only the first one in that order is named.
   */
  @NonNull
  public static PlatformSocialDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bottom_view;
      // findChildViewById searches the views under rootView, so the root's own id is never matched
      // here; that is why the rootView field is filled by a cast further down.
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

      id = R.id.iv_location;
      CircleImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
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

      // Casting needs no null check because the root exists. A root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view exception.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      // The first argument and rootView1 are the same object, giving rootView_ and rootView
      // identical values.
      return new PlatformSocialDetailBinding((LinearLayout) rootView, bottomView, commentName,
          ivHead, ivLocation, nineGridView, reLocation, recycleView, refreshLayout, rootView1,
          stateLayout, stateLayoutDiscuss, titleBar, tvAllComment, tvContent, tvLocation, tvTags,
          tvTime, tvTitle, videoPlayer);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // its package:type/entry name, so a missing tv_time shows up as an id/tv_time name rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
