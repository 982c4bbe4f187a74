/*
 * Binds the news_item_anchor_staggered layout to typed fields. The layout has a ConstraintLayout
 * root holding an image frame, a rounded picture, a media icon, title, author and top labels, and
 * a follow control made of a Lottie animation and a count. Both inflate methods create the views
 * and hand the root to bind, and bind can also be called on a root inflated elsewhere. bind
 * resolves all nine children up front, so each public field is non-null once an instance exists.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsItemAnchorStaggeredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  @NonNull
  public final LottieAnimationView ivFollow;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final AppCompatTextView tvAuthorName;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTop;

  /**
   * Private so that bind, after its null checks, is its only caller.
   */
  private NewsItemAnchorStaggeredBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull LottieAnimationView ivFollow,
      @NonNull AppCompatImageView ivMediaIcon, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout llFollow, @NonNull AppCompatTextView tvAuthorName,
      @NonNull TextView tvFollowNum, @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.ivFollow = ivFollow;
    this.ivMediaIcon = ivMediaIcon;
    this.ivPic = ivPic;
    this.llFollow = llFollow;
    this.tvAuthorName = tvAuthorName;
    this.tvFollowNum = tvFollowNum;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAnchorStaggeredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAnchorStaggeredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params. Attaching is
    // always false here and is done separately below, so that bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.news_item_anchor_staggered, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAnchorStaggeredBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if iv_pic is absent,
    // fl_image, iv_follow and iv_media_icon are found, id is left at R.id.iv_pic, and the break
    // skips to the throw below.
    missingId: {
      id = R.id.fl_image;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Assigning to a typed local casts the result, so a view of another class throws
      // ClassCastException.
      BLFrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      LottieAnimationView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_media_icon;
      AppCompatImageView ivMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      AppCompatTextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast requires the layout's top element to
      // be a ConstraintLayout.
      return new NewsItemAnchorStaggeredBinding((ConstraintLayout) rootView, flImage, ivFollow,
          ivMediaIcon, ivPic, llFollow, tvAuthorName, tvFollowNum, tvTitle, tvTop);
    }
    // id still holds the id that failed, and getResourceName turns it into the package:type/entry
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
