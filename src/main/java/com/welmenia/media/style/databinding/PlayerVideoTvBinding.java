/*
 * Binds a RelativeLayout-rooted player layout with twelve required children: top and bottom
 * ConstraintLayouts, a CheckBox ivMute, a loading animation view, and a title text view. It also
 * holds image views for back, fullscreen, lock, start and the thumbnail, plus the thumb and
 * surface containers. It has no SeekBar and no current or total text views. inflate creates the
 * tree and passes it to bind, which checks each id in turn and builds the object only when none is
 * missing.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

public final class PlayerVideoTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView fullscreen;

  /**
   * Typed as CheckBox, so it carries a checked state and a checked-change listener in addition to
   * click handling. A layout that declares this id with another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final CheckBox ivMute;

  /**
   * Both bars are ConstraintLayouts here, so code shared with bindings whose bottom bar is a
   * LinearLayout cannot use one field type for both.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final ImageView lockScreen;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  private PlayerVideoTvBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView fullscreen, @NonNull CheckBox ivMute,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutTop,
      @NonNull LottieAnimationView loading, @NonNull ImageView lockScreen,
      @NonNull ImageView start, @NonNull FrameLayout surfaceContainer,
      @NonNull RelativeLayout thumb, @NonNull ImageView thumbImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.fullscreen = fullscreen;
    this.ivMute = ivMute;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.lockScreen = lockScreen;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerVideoTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerVideoTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because the inflater is told not to attach. addView attaches
    // it afterwards, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.player_video_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerVideoTvBinding bind(@NonNull View rootView) {
    int id;
    // A miss at any step skips all later lookups. Because id already holds the failing value, a
    // layout lacking iv_mute reports iv_mute even if later ids are missing too.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      ImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.iv_mute;
      CheckBox ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.lock_screen;
      ImageView lockScreen = ViewBindings.findChildViewById(rootView, id);
      if (lockScreen == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every field is non-null at this point, which the @NonNull annotations on the fields rely
      // on.
      return new PlayerVideoTvBinding((RelativeLayout) rootView, back, fullscreen, ivMute,
          layoutBottom, layoutTop, loading, lockScreen, start, surfaceContainer, thumb, thumbImage,
          title);
    }
    // The resource name, such as package:id/title, makes the exception message name the view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
