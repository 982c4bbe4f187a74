/*
 * Binds one playlist row: a leading view named step, a now-playing icon, the song's name and time,
 * and a delete icon. inflate produces the row from music_playlist_item, and bind resolves all five
 * children by id. Once the holder exists, none of its fields is null, and callers update the row
 * through them without searching the tree again.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.music.R;

public final class MusicPlaylistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View step;

  @NonNull
  public final AppCompatImageView ivPlaying;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final AppCompatTextView tvSongTime;

  @NonNull
  public final AppCompatImageView ivDelete;

  private MusicPlaylistItemBinding(@NonNull LinearLayout rootView, @NonNull View step, @NonNull AppCompatImageView ivPlaying, @NonNull AppCompatTextView tvSongName, @NonNull AppCompatTextView tvSongTime, @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.step = step;
    this.ivPlaying = ivPlaying;
    this.tvSongName = tvSongName;
    this.tvSongTime = tvSongTime;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlaylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlaylistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With a parent given, the row takes layout params from it but joins the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.music_playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlaylistItemBinding bind(@NonNull View rootView) {
    int id;
    // The block is left on the first null lookup, and id still holds that lookup's id.
    // getResourceName turns it into a package:id/name string for the message. For instance, a row
    // missing tv_song_time reports that full name, and iv_delete is never searched.
    missingId: {
      id = R.id.step;
      View step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      AppCompatImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tv_song_time;
      AppCompatTextView tvSongTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSongTime == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // All five views were found, so the constructor receives no nulls. The root is cast to
      // LinearLayout.
      return new MusicPlaylistItemBinding((LinearLayout) rootView, step, ivPlaying, tvSongName, tvSongTime, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
