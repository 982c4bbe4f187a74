/*
 * Binds a ConstraintLayout-rooted detail screen to twelve typed fields: a video player, title and
 * tag texts, a refresh layout with a comment list, two state layouts, a status bar frame, a
 * TitleBar and a bottom tool view. Each instance comes from bind, reached through either inflate
 * overload or called directly on an existing view. bind checks the twelve children in declaration
 * order and fails on the first one it cannot find, so the binding is all-or-nothing.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoActivityVideoDetailBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final BottomToolView bottomView;

  public final RecyclerView comment;

  public final SmartRefreshLayout refreshLayout;

  public final StateLayout stateLayout;

  /**
   * A second StateLayout, separate from stateLayout; both are required and are looked up by
   * distinct ids.
   */
  public final StateLayout stateLayoutDiscuss;

  public final FrameLayout statusBar;

  public final TitleBar titleBar;

  public final AppCompatTextView titleView;

  public final TextView tvAllComment;

  public final AppCompatTextView tvResponsibility;

  public final TextView tvTag;

  public final HeadVideoPlayer videoPlayer;

  /**
   * Receives views that bind has already checked for null; because the constructor is private,
   * bind is the only way to get an instance.
   */
  private VideoActivityVideoDetailBinding(ConstraintLayout rootView, BottomToolView bottomView,
      RecyclerView comment, SmartRefreshLayout refreshLayout, StateLayout stateLayout,
      StateLayout stateLayoutDiscuss, FrameLayout statusBar, TitleBar titleBar,
      AppCompatTextView titleView, TextView tvAllComment, AppCompatTextView tvResponsibility,
      TextView tvTag, HeadVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.comment = comment;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.titleView = titleView;
    this.tvAllComment = tvAllComment;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.videoPlayer = videoPlayer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
   */
  public static VideoActivityVideoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoActivityVideoDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root. If attachToParent is true, the
    // root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.video_activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoActivityVideoDetailBinding bind(View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id pointing at the missing view
    // and the code after the block can report it.
    missingId: {
      id = R.id.bottom_view;
      BottomToolView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.comment;
      RecyclerView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_view;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.video_player;
      HeadVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here, after every child was found.
      return new VideoActivityVideoDetailBinding((ConstraintLayout) rootView, bottomView, comment,
          refreshLayout, stateLayout, stateLayoutDiscuss, statusBar, titleBar, titleView,
          tvAllComment, tvResponsibility, tvTag, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, for
    // example the refreshLayout entry when bottom_view and comment were present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
