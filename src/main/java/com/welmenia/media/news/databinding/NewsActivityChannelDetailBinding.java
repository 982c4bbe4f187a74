/*
 * Maps the news_activity_channel_detail layout onto typed fields for its list, refresh container,
 * player, back button and channel title. Calls flow from either inflate overload into bind, which
 * checks each required child in declaration order and throws for the first one it cannot find. A
 * returned binding therefore never has a null field. getRoot and stateLayout both hand back the
 * StateLayout root, which bind obtains by casting rather than by lookup.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityChannelDetailBinding implements ViewBinding {
  /**
   * Same object as stateLayout, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat flRoot;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLiveGif;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final FrameLayout statusBar;

  @NonNull
  public final AppCompatTextView tvChannelName;

  @NonNull
  public final TVPlayer videoPlayer;

  private NewsActivityChannelDetailBinding(@NonNull StateLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View divider, @NonNull LinearLayoutCompat flRoot,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLiveGif,
      @NonNull RecyclerView rec, @NonNull SmartRefreshLayout refresh,
      @NonNull StateLayout stateLayout, @NonNull FrameLayout statusBar,
      @NonNull AppCompatTextView tvChannelName, @NonNull TVPlayer videoPlayer) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.divider = divider;
    this.flRoot = flRoot;
    this.ivBack = ivBack;
    this.ivLiveGif = ivLiveGif;
    this.rec = rec;
    this.refresh = refresh;
    this.stateLayout = stateLayout;
    this.statusBar = statusBar;
    this.tvChannelName = tvChannelName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams are built for the root, and nothing attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityChannelDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the return value for
    // bind. With attachToParent true, parent must be non-null because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.news_activity_channel_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityChannelDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking from this block jumps past the return to the throw, carrying the last id assigned.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so any view class with this id is accepted here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_root;
      LinearLayoutCompat flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_live_gif;
      AppCompatImageView ivLiveGif = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveGif == null) {
        break missingId;
      }

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // This cast runs only after cl_root through refresh are found. A missing earlier view is
      // therefore reported as a missing id before a root of the wrong class can fail with
      // ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.statusBar;
      FrameLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.video_player;
      // Last check. Reaching the return means all ten looked-up children exist.
      TVPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new NewsActivityChannelDetailBinding((StateLayout) rootView, clRoot, divider, flRoot,
          ivBack, ivLiveGif, rec, refresh, stateLayout, statusBar, tvChannelName, videoPlayer);
    }
    // Example: if cl_root, divider and fl_root are found but iv_back is not, id is R.id.iv_back
    // and the exception text names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
