/*
 * Inflates or wraps a layout whose root is a RelativeLayout with three required children: avatar,
 * tv_follow and tv_news_title. The root is also exposed as the public field liOut. inflate passes
 * the inflated root to bind. bind looks up the children in that order and returns a binding only
 * when all three are found; otherwise it throws with the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;

public final class AppCommonItemMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Not a child lookup. It is the root itself cast to RelativeLayout, so it is always the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout liOut;

  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonItemMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull RelativeLayout liOut, @NonNull FollowView tvFollow,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.liOut = liOut;
    this.tvFollow = tvFollow;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. The optional attach
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemMediaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup assigns id before searching, so a break always leaves id pointing at the child
    // that failed. For example, if avatar is present but tv_follow is absent, the message names
    // tv_follow.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // A cast with no lookup. A root of another class fails with a ClassCastException before
      // tv_follow is searched.
      RelativeLayout liOut = (RelativeLayout) rootView;

      id = R.id.tv_follow;
      FollowView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonItemMediaBinding((RelativeLayout) rootView, avatar, liOut, tvFollow,
          tvNewsTitle);
    }
    // Reached only by a break from the block above, which turns the stored int id into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
