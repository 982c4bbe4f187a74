/*
 * Binds the video-list layout, whose RelativeLayout root holds a FrameLayout container and a
 * ListView, to typed fields. The inflate methods build the tree and pass its root to bind, which
 * finds each required child by ID.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

public final class ActivityListVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView, because the layout's root is itself one of the bound views.
   */
  @NonNull
  public final RelativeLayout activityListVideo;

  @NonNull
  public final FrameLayout videoFullContainer;

  @NonNull
  public final ListView videoList;

  private ActivityListVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityListVideo, @NonNull FrameLayout videoFullContainer,
      @NonNull ListView videoList) {
    this.rootView = rootView;
    this.activityListVideo = activityListVideo;
    this.videoFullContainer = videoFullContainer;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and the inflater never attaches; attaching
    // happens below, so attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_list_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException
      // before any missing-ID check.
      RelativeLayout activityListVideo = (RelativeLayout) rootView;

      // id is set again before each lookup so that a break leaves it holding the ID that was not
      // found.
      id = R.id.video_full_container;
      FrameLayout videoFullContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFullContainer == null) {
        break missingId;
      }

      id = R.id.video_list;
      ListView videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      return new ActivityListVideoBinding((RelativeLayout) rootView, activityListVideo,
          videoFullContainer, videoList);
    }
    // If video_list is absent, the message ends with a name like :id/video_list; only the first
    // absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
