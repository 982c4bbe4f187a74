/*
 * Binds a LinearLayout-rooted layout to five typed fields: a status bar frame, a TitleBar, a
 * detail TextView, an AdVideoPlayer and a plain View. inflate produces the tree and passes its
 * root to bind. bind resolves the five children in a fixed order and either returns a binding or
 * throws for the first id not found.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.widget.gsyvideo.player.AdVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityVideoAdBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  private final LinearLayout rootView;

  public final FrameLayout statusBar;

  public final TitleBar titleBar;

  public final TextView tvDetail;

  public final AdVideoPlayer videoPlayer;

  public final View view;

  private VideoActivityVideoAdBinding(LinearLayout rootView, FrameLayout statusBar,
      TitleBar titleBar, TextView tvDetail, AdVideoPlayer videoPlayer, View view) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvDetail = tvDetail;
    this.videoPlayer = videoPlayer;
    this.view = view;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static VideoActivityVideoAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoActivityVideoAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_activity_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoActivityVideoAdBinding bind(View rootView) {
    // Declared outside the labeled block so that, after a break, id still names the lookup that
    // failed and can be reported.
    int id;
    missingId: {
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

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.video_player;
      AdVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The last required child; the binding is built only after it is found, so no partially
      // filled binding is ever returned.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new VideoActivityVideoAdBinding((LinearLayout) rootView, statusBar, titleBar, tvDetail,
          videoPlayer, view);
    }
    // getResourceName turns the failed id into its full resource name for the message, for example
    // the tv_detail entry when statusBar and titleBar were found but tv_detail was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
