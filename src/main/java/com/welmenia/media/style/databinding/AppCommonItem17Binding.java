/*
 * Binds the views of the app_common_item_17 layout, whose root is a ConstraintLayout, to typed
 * fields. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * four child views by id and throws a NullPointerException naming the first one absent; otherwise
 * it returns an instance holding all of them. The item-1 bindings in this package call bind on a
 * view included from this layout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItem17Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clLive is the same object as rootView, because bind takes the root itself rather than
   * searching for a child with this id.
   */
  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final AppCompatImageView gifLabel;

  @NonNull
  public final RelativeLayout reLiveRoot;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvVideoStatus;

  private AppCommonItem17Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLive, @NonNull AppCompatImageView gifLabel,
      @NonNull RelativeLayout reLiveRoot, @NonNull TextView tvHot,
      @NonNull TextView tvVideoStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.gifLabel = gifLabel;
    this.reLiveRoot = reLiveRoot;
    this.tvHot = tvHot;
    this.tvVideoStatus = tvVideoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it. Attaching happens once, below; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.app_common_item_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem17Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast comes before any lookup and is never null-checked, so a root of another type
      // ends bind with ClassCastException instead of the missing-view error.
      ConstraintLayout clLive = (ConstraintLayout) rootView;

      id = R.id.gif_label;
      AppCompatImageView gifLabel = ViewBindings.findChildViewById(rootView, id);
      if (gifLabel == null) {
        break missingId;
      }

      id = R.id.re_live_root;
      RelativeLayout reLiveRoot = ViewBindings.findChildViewById(rootView, id);
      if (reLiveRoot == null) {
        break missingId;
      }

      id = R.id.tv_hot;
      TextView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = R.id.tv_video_status;
      TextView tvVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStatus == null) {
        break missingId;
      }

      return new AppCommonItem17Binding((ConstraintLayout) rootView, clLive, gifLabel, reLiveRoot,
          tvHot, tvVideoStatus);
    }
    // id still holds the last value set before the break. With gif_label and re_live_root found
    // but tv_hot absent, the message names tv_hot even if tv_video_status is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
