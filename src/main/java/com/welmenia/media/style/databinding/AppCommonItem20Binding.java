/*
 * Binds a FrameLayout-rooted item layout to eleven views of mixed types, among them a
 * SpannableTextView, a CircleImageView, a RoundCornerImageView, a NineGridView and an
 * EmptyVideoPlayer beside plain TextViews and layouts, with no included-layout bindings. Both
 * inflate overloads end in bind; bind resolves each id in declaration order and either returns a
 * fully populated binding or throws naming the first id it could not find. Every field is final
 * and set once, so the binding always refers to the tree passed to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class AppCommonItem20Binding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SpannableTextView atlasMessage;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final TextView commentStatus;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvApplyQuestioning;

  @NonNull
  public final TextView tvCommentTime;

  /**
   * Looked up like any other view; bind calls nothing on the player, so all setup is left to
   * callers.
   */
  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  private AppCommonItem20Binding(@NonNull FrameLayout rootView,
      @NonNull SpannableTextView atlasMessage, @NonNull TextView commentName,
      @NonNull TextView commentStatus, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivOnePic, @NonNull LinearLayout liReply,
      @NonNull NineGridView nineGridView, @NonNull RelativeLayout reTop,
      @NonNull TextView tvApplyQuestioning, @NonNull TextView tvCommentTime,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentName = commentName;
    this.commentStatus = commentStatus;
    this.ivHead = ivHead;
    this.ivOnePic = ivOnePic;
    this.liReply = liReply;
    this.nineGridView = nineGridView;
    this.reTop = reTop;
    this.tvApplyQuestioning = tvApplyQuestioning;
    this.tvCommentTime = tvCommentTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem20Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back this layout's root rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.app_common_item_20, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem20Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.atlas_message;
      // The generic lookup casts to the declared class, so a different view class under
      // atlas_message throws ClassCastException instead of breaking out.
      SpannableTextView atlasMessage = ViewBindings.findChildViewById(rootView, id);
      if (atlasMessage == null) {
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

      id = R.id.iv_one_pic;
      RoundCornerImageView ivOnePic = ViewBindings.findChildViewById(rootView, id);
      if (ivOnePic == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = ViewBindings.findChildViewById(rootView, id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tv_apply_questioning;
      TextView tvApplyQuestioning = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyQuestioning == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root class fails at this cast after every id was
      // found.
      return new AppCommonItem20Binding((FrameLayout) rootView, atlasMessage, commentName,
          commentStatus, ivHead, ivOnePic, liReply, nineGridView, reTop, tvApplyQuestioning,
          tvCommentTime, videoPlayer);
    }
    // If everything through li_reply resolves but nineGridView does not, id holds
    // R.id.nineGridView and the message ends in :id/nineGridView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
