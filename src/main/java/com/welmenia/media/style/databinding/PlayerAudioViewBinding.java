/*
 * Binds the player_audio_view layout, whose root is a RelativeLayout, to ten typed fields. Each
 * inflate overload creates the layout and passes its root to bind. bind finds the ten child views
 * by id, in the same order the fields are declared, before building the binding, and reports the
 * first id it cannot find in an exception instead. References are fixed at construction and never
 * refreshed.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

public final class PlayerAudioViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * current and total are both TextViews and are told apart only by their ids, so swapping those
   * ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final TextView current;

  @NonNull
  public final CheckBox ivMute;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view. The
   * constructor itself checks nothing.
   */
  private PlayerAudioViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView current,
      @NonNull CheckBox ivMute, @NonNull LinearLayout layoutBottom,
      @NonNull LottieAnimationView loading, @NonNull SeekBar progress, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage, @NonNull TextView total) {
    this.rootView = rootView;
    this.current = current;
    this.ivMute = ivMute;
    this.layoutBottom = layoutBottom;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; attaching happens through addView when
   * attachToParent is true, and then parent must not be null. The single-argument overload uses
   * null and false, so its root comes back detached.
   */
  @NonNull
  public static PlayerAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null lookup breaks out of the labeled block while id still holds the failed id, skipping the
   * return. With both loading and total absent, the search stops at loading, the fourth lookup,
   * and only loading is named.
   */
  @NonNull
  public static PlayerAudioViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.current;
      // findChildViewById searches below rootView and yields null for an absent id. A view with
      // the id but of another class fails the cast to the variable's type with ClassCastException
      // rather than breaking.
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      CheckBox ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // rootView is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException after all ten lookups have passed.
      return new PlayerAudioViewBinding((RelativeLayout) rootView, current, ivMute, layoutBottom,
          loading, progress, start, surfaceContainer, thumb, thumbImage, total);
    }
    // Only reached through a break. The stored id is resolved to its resource name so the message
    // shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
