/*
 * Holds typed references to the avatar, name, subtitle, follow control and a constraint barrier in
 * the app_common_item_15 layout, which has a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up the five children in order and returns an instance only
 * when all of them exist; otherwise it throws naming the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;

public final class AppCommonItem15Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * A Barrier is a ConstraintLayout helper used to position other views; it is required here like
   * the visible children, so a layout without it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final FollowView tvFollow;

  private AppCommonItem15Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull Barrier barrier, @NonNull AppCompatTextView name,
      @NonNull AppCompatTextView subTitle, @NonNull FollowView tvFollow) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.barrier = barrier;
    this.name = name;
    this.subTitle = subTitle;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches there, so the root is returned and addView below
    // performs any attach.
    View root = inflater.inflate(R.layout.app_common_item_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem15Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if avatar, barrier and name are found but sub_title is missing, id holds
    // sub_title when the block exits and tv_follow is not searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new AppCommonItem15Binding((ConstraintLayout) rootView, avatar, barrier, name,
          subTitle, tvFollow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
