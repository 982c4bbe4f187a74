/*
 * Binds the views of the music_item_radio_station layout, whose root must be a ConstraintLayout.
 * bind casts the root before any lookup, then finds seven child views by id in order, throwing a
 * NullPointerException that names the first id it cannot find. clRoot and the private root field
 * are the same object, so getRoot() and clRoot give the same view.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;

public final class MusicItemRadioStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself, so this equals getRoot().
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flState;

  @NonNull
  public final AppCompatImageView ivLive;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final AppCompatTextView tvStationName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTimeGap;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewChecked;

  private MusicItemRadioStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flState,
      @NonNull AppCompatImageView ivLive, @NonNull AppCompatTextView tvAuthorName,
      @NonNull AppCompatTextView tvStationName, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTimeGap, @NonNull View viewChecked) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flState = flState;
    this.ivLive = ivLive;
    this.tvAuthorName = tvAuthorName;
    this.tvStationName = tvStationName;
    this.tvStatus = tvStatus;
    this.tvTimeGap = tvTimeGap;
    this.viewChecked = viewChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root itself. addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.music_item_radio_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemRadioStationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException before a
      // missing view could be reported. No id is set because the root is not searched for.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.fl_state;
      // Searches only the views below the root, never the root itself.
      FrameLayout flState = ViewBindings.findChildViewById(rootView, id);
      if (flState == null) {
        break missingId;
      }

      id = R.id.iv_live;
      AppCompatImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      AppCompatTextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_gap;
      AppCompatTextView tvTimeGap = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGap == null) {
        break missingId;
      }

      id = R.id.view_checked;
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      // The root is passed twice, once for the private rootView and once as clRoot.
      return new MusicItemRadioStationBinding((ConstraintLayout) rootView, clRoot, flState, ivLive,
          tvAuthorName, tvStationName, tvStatus, tvTimeGap, viewChecked);
    }
    // For a missing view_checked, id is R.id.view_checked and the message ends with
    // :id/view_checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
