/*
 * Binds the main_play_tab_item layout after inflating it directly into a parent the caller
 * supplies. getRoot therefore returns that parent rather than a view created by the layout. bind
 * looks up four children under that root, one of them with the id rootView, and throws naming the
 * first id it cannot find.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.main.R;

public final class MainPlayTabItemBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final LottieAnimationView ivPlaying;

  /**
   * Child found by the id rootView. It is distinct from getRoot, which returns the parent given to
   * inflate or bind.
   */
  @NonNull
  public final FrameLayout rootView;

  private MainPlayTabItemBinding(@NonNull View root, @NonNull View divider,
      @NonNull CircleImageView icon, @NonNull LottieAnimationView ivPlaying,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.ivPlaying = ivPlaying;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainPlayTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite @NonNull, so a null parent fails here with the message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why there is no
    // attachToParent flag and why bind is given parent rather than the inflated result.
    inflater.inflate(R.layout.main_play_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MainPlayTabItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_playing;
      LottieAnimationView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.rootView;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      return new MainPlayTabItemBinding(rootView, divider, icon, ivPlaying, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
