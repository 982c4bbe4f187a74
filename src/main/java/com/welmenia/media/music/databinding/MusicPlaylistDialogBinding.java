/*
 * Holds typed references to the views of the music_playlist_dialog layout: a close icon, a delete
 * icon, a tab strip and the pager it drives. inflate builds the view tree and passes it to bind.
 * bind looks up each required child by id and builds the holder only when all four exist. Callers
 * then read the public fields and use getRoot as the content view.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.welmenia.media.music.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class MusicPlaylistDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private MusicPlaylistDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDelete, @NonNull ViewPager2TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicPlaylistDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // addView below, so with attachToParent false the tree stays detached.
    View root = inflater.inflate(R.layout.music_playlist_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlaylistDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so leaving this block keeps the id of the
    // first missing view. For example, a layout without iv_delete stops at the second lookup, and
    // the message names that id.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new MusicPlaylistDialogBinding((LinearLayout) rootView, ivClose, ivDelete, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
