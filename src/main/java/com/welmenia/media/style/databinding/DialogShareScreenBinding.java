/*
 * Binds the dialog_share_screen layout, whose root is a FrameLayout, to typed fields for a
 * RecyclerView, an image, the image's container and a tip text. inflate builds the view tree and
 * passes its root to bind. bind looks up four children by id and fails with a NullPointerException
 * naming the first one it cannot find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class DialogShareScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rclShare;

  @NonNull
  public final FrameLayout reAll;

  @NonNull
  public final AppCompatImageView shareImg;

  @NonNull
  public final LinearLayoutCompat shareImgRoot;

  @NonNull
  public final AppCompatTextView shareTip;

  private DialogShareScreenBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rclShare,
      @NonNull FrameLayout reAll, @NonNull AppCompatImageView shareImg,
      @NonNull LinearLayoutCompat shareImgRoot, @NonNull AppCompatTextView shareTip) {
    this.rootView = rootView;
    this.rclShare = rclShare;
    this.reAll = reAll;
    this.shareImg = shareImg;
    this.shareImgRoot = shareImgRoot;
    this.shareTip = shareTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind casts to
    // FrameLayout; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_share_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.rcl_share;
      RecyclerView rclShare = ViewBindings.findChildViewById(rootView, id);
      if (rclShare == null) {
        break missingId;
      }

      // reAll is the root itself, not a child lookup, so it can never be missing and is the same
      // object getRoot returns. id is not changed here, so a later failure still reports the right
      // view.
      FrameLayout reAll = (FrameLayout) rootView;

      id = R.id.share_img;
      AppCompatImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.share_img_root;
      LinearLayoutCompat shareImgRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareImgRoot == null) {
        break missingId;
      }

      id = R.id.share_tip;
      AppCompatTextView shareTip = ViewBindings.findChildViewById(rootView, id);
      if (shareTip == null) {
        break missingId;
      }

      return new DialogShareScreenBinding((FrameLayout) rootView, rclShare, reAll, shareImg,
          shareImgRoot, shareTip);
    }
    // The numeric id becomes its resource name for the message; no partly filled binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
