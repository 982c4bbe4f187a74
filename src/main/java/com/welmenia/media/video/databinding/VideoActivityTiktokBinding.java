/*
 * Binds a FrameLayout-rooted layout holding a ViewPager2 and a TitleBar to typed fields. The
 * inflate methods build the view tree and hand it to bind. bind looks up each required child by id
 * and either returns a binding holding both or throws, naming the first absent id.
 */
package com.welmenia.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.video.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class VideoActivityTiktokBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ViewPager2 recyclerView;

  public final TitleBar titleBar;

  private VideoActivityTiktokBinding(FrameLayout rootView, ViewPager2 recyclerView,
      TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VideoActivityTiktokBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VideoActivityTiktokBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs, and the
    // parent still supplies layout params. Any attachment is done by hand below, so when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.video_activity_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoActivityTiktokBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      ViewPager2 recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new VideoActivityTiktokBinding((FrameLayout) rootView, recyclerView, titleBar);
    }
    // id still holds the lookup that failed, for example R.id.titleBar when only the pager was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
