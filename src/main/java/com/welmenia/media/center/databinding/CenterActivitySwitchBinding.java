/*
 * Keeps ready references to the views of the center_activity_switch layout so callers can reach
 * them without looking each one up again. Both inflate methods end in bind, and bind also accepts
 * a root that was inflated elsewhere. bind looks up six child views by id in a fixed order and
 * builds the instance only when every one is found. Otherwise it throws and names the first id it
 * could not find. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.SwitchButton;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivitySwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSwitchLaunchSound;

  @NonNull
  public final SwitchButton switchLaunchSound;

  @NonNull
  public final SwitchButton switchNotification;

  @NonNull
  public final SwitchButton switchPlay;

  @NonNull
  public final SwitchButton switchPromote;

  @NonNull
  public final TitleBar titleBar;

  private CenterActivitySwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSwitchLaunchSound, @NonNull SwitchButton switchLaunchSound,
      @NonNull SwitchButton switchNotification, @NonNull SwitchButton switchPlay,
      @NonNull SwitchButton switchPromote, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clSwitchLaunchSound = clSwitchLaunchSound;
    this.switchLaunchSound = switchLaunchSound;
    this.switchNotification = switchNotification;
    this.switchPlay = switchPlay;
    this.switchPromote = switchPromote;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivitySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root's own layout_ attributes are not turned into
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivitySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params that suit that
    // parent; false stops the inflater from attaching it, and the attach happens below. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.center_activity_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivitySwitchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so its resource name can be reported.
    int id;
    missingId: {
      // The order matters only for error reporting: if several views are missing, the exception
      // names the first one checked in this sequence.
      id = R.id.cl_switch_launch_sound;
      ConstraintLayout clSwitchLaunchSound = ViewBindings.findChildViewById(rootView, id);
      if (clSwitchLaunchSound == null) {
        break missingId;
      }

      id = R.id.switch_launch_sound;
      SwitchButton switchLaunchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchLaunchSound == null) {
        break missingId;
      }

      id = R.id.switch_notification;
      SwitchButton switchNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchNotification == null) {
        break missingId;
      }

      id = R.id.switch_play;
      SwitchButton switchPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchPlay == null) {
        break missingId;
      }

      id = R.id.switch_promote;
      SwitchButton switchPromote = ViewBindings.findChildViewById(rootView, id);
      if (switchPromote == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CenterActivitySwitchBinding((ConstraintLayout) rootView, clSwitchLaunchSound,
          switchLaunchSound, switchNotification, switchPlay, switchPromote, titleBar);
    }
    // id still holds the id that failed. getResourceName turns it into a package:id/entry string,
    // so a layout lacking only switch_play produces a message ending in :id/switch_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
