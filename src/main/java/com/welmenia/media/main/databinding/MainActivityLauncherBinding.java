/*
 * Binds the main_activity_launcher layout, whose FrameLayout root holds eight required children:
 * two text views, a banner, a control frame, a GIF view, a mute check box, a shimmer layout and a
 * video player. inflate builds the tree and hands it to bind, which looks up each id in turn with
 * ViewBindings.findChildViewById. The ids are checked in the order the fields are declared, and
 * the first missing one ends the lookup with an exception naming that id. A binding exists only
 * once all eight views were found, so its public fields can be used without null checks.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.main.R;
import com.welmenia.media.style.widget.gsyvideo.player.PrimitiveVideoPlayer;
import com.youth.banner.Banner;

import io.supercharge.shimmerlayout.ShimmerLayout;

import pl.droidsonroids.gif.GifImageView;

public final class MainActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView adMarkView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout controlView;

  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final CheckBox ivMute;

  @NonNull
  public final ShimmerLayout jumpAdInfo;

  @NonNull
  public final AppCompatTextView skipView;

  @NonNull
  public final PrimitiveVideoPlayer videoPlayer;

  private MainActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView adMarkView, @NonNull Banner banner,
      @NonNull FrameLayout controlView, @NonNull GifImageView gifImageView,
      @NonNull CheckBox ivMute, @NonNull ShimmerLayout jumpAdInfo,
      @NonNull AppCompatTextView skipView, @NonNull PrimitiveVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.adMarkView = adMarkView;
    this.banner = banner;
    this.controlView = controlView;
    this.gifImageView = gifImageView;
    this.ivMute = ivMute;
    this.jumpAdInfo = jumpAdInfo;
    this.skipView = skipView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached root: no parent is given, so the inflater cannot derive
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the inflater never
    // attaches. The attach is done by addView below, which needs a non-null parent, and bind then
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.main_activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityLauncherBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id that was not found.
    int id;
    missingId: {
      id = R.id.ad_mark_view;
      AppCompatTextView adMarkView = ViewBindings.findChildViewById(rootView, id);
      if (adMarkView == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.control_view;
      FrameLayout controlView = ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.gif_image_view;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      CheckBox ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.jump_ad_info;
      ShimmerLayout jumpAdInfo = ViewBindings.findChildViewById(rootView, id);
      if (jumpAdInfo == null) {
        break missingId;
      }

      id = R.id.skip_view;
      AppCompatTextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.video_player;
      PrimitiveVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root that is not a FrameLayout throws ClassCastException here.
      return new MainActivityLauncherBinding((FrameLayout) rootView, adMarkView, banner,
          controlView, gifImageView, ivMute, jumpAdInfo, skipView, videoPlayer);
    }
    // Example: if skip_view is absent but the six views before it exist, id still holds
    // R.id.skip_view here. getResourceName turns it into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
