/*
 * Binds app_common_report_item: a LinearLayout root containing an avatar, name, time, status and
 * location text, a follow view, a content text view, a single image, a nine-grid view, a video
 * player, an interaction area, a location row and a divider. inflate builds the tree and hands it
 * to bind, which resolves fifteen children in a fixed order and throws on the first one absent.
 * The media_interact child is not kept as a plain view. It is passed to
 * AppCommonItemInclude3Binding.bind and stored as that nested binding, so its inner views are
 * reached through mediaInteract. Every field is final and non-null once construction succeeds.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class AppCommonReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivOnePic;

  /**
   * This is a nested binding for the view found under id media_interact, not the view itself; use
   * mediaInteract.getRoot() to reach that view.
   */
  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  /**
   * This is distinct from mediaInteract: it is the FrameLayout with id media_interact_root, looked
   * up on its own after the include has been bound.
   */
  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument; parameter order must match the call at the end of bind.
   */
  private AppCommonReportItemBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivOnePic, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull NineGridView nineGridView,
      @NonNull ConstraintLayout rootApply, @NonNull LinearLayoutCompat rootLocation,
      @NonNull SpannableTextView tvContent, @NonNull FollowView tvFocus,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTime,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivHead = ivHead;
    this.ivOnePic = ivOnePic;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the root is not attached by the inflater;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.app_common_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each id is assigned just before its lookup, so a break leaves id on the first missing view.
    // If both tv_status and video_player are absent, the block exits at tv_status and video_player
    // is never searched for.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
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

      id = R.id.media_interact;
      View mediaInteract = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteract == null) {
        break missingId;
      }
      // The nested binding is built straight after its null check, before the remaining lookups;
      // the raw mediaInteract view is used only here.
      AppCommonItemInclude3Binding binding_mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteractRoot == null) {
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

      id = R.id.tv_focus;
      FollowView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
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

      // The nested binding, not the raw view, fills the mediaInteract slot, and the root is cast
      // to LinearLayout, which throws ClassCastException if the layout's root type differs.
      return new AppCommonReportItemBinding((LinearLayout) rootView, componentDivider, ivHead,
          ivOnePic, binding_mediaInteract, mediaInteractRoot, nineGridView, rootApply, rootLocation,
          tvContent, tvFocus, tvLocation, tvName, tvStatus, tvTime, videoPlayer);
    }
    // This point is reached only by a break, so id still holds the value set just before the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
