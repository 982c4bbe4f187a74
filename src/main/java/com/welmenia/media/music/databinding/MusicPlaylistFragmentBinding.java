/*
 * Binds the music_playlist_fragment layout, a state container and a list, into one holder. inflate
 * creates the tree, adds it to a parent if asked, and passes it to bind. bind finds both children
 * by id and either returns the holder or throws, naming the first id it could not find.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.music.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class MusicPlaylistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private MusicPlaylistFragmentBinding(@NonNull LinearLayout rootView, @NonNull StateLayout stateLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the returned view the layout's own
    // root rather than the parent, and bind needs that root.
    View root = inflater.inflate(R.layout.music_playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlaylistFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in layout order. If stateLayout is absent, recyclerView is never searched and
      // the exception names stateLayout.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MusicPlaylistFragmentBinding((LinearLayout) rootView, stateLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
