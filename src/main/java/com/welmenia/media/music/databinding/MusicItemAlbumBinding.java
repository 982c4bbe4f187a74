/*
 * Binds the four text views of the music_item_album layout to fields of one binding object, built
 * by either inflate overload through bind. bind requires each view to exist under a
 * ConstraintLayout root. It checks tv_listen_num, tv_name, tv_serial_number and tv_time_long in
 * that order and throws a NullPointerException naming the first missing id.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.music.R;

public final class MusicItemAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvListenNum;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvSerialNumber;

  @NonNull
  public final AppCompatTextView tvTimeLong;

  private MusicItemAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvListenNum, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvSerialNumber, @NonNull AppCompatTextView tvTimeLong) {
    this.rootView = rootView;
    this.tvListenNum = tvListenNum;
    this.tvName = tvName;
    this.tvSerialNumber = tvSerialNumber;
    this.tvTimeLong = tvTimeLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item's own root, which bind
    // then casts to ConstraintLayout. Passing a parent still gives the root that parent's layout
    // params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.music_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemAlbumBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // If tv_name is missing, id still holds R.id.tv_name at the break, and tv_serial_number and
    // tv_time_long are never looked up.
    missingId: {
      id = R.id.tv_listen_num;
      AppCompatTextView tvListenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvListenNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      AppCompatTextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_time_long;
      AppCompatTextView tvTimeLong = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLong == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // four lookups succeed.
      return new MusicItemAlbumBinding((ConstraintLayout) rootView, tvListenNum, tvName,
          tvSerialNumber, tvTimeLong);
    }
    // For a missing tv_time_long the message ends with :id/tv_time_long, taken from the id left
    // set at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
