/*
 * Binds the news_live_room_item layout, exposing a header image, name, time, title, a divider view
 * and three picture areas: a single image, a video image inside its frame, and a NineGridView.
 * inflate creates the hierarchy and hands it to bind. bind resolves all nine ids in order and
 * either constructs the binding or throws naming the first id it could not find. Every child is
 * required, so one layout serves all three picture areas.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class NewsLiveRoomItemBinding implements ViewBinding {
  /**
   * Obtained by casting the root in bind, so it must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of ivVideoImage in the same layout. Both are looked up by their own ids from the
   * root, not from each other.
   */
  @NonNull
  public final FrameLayout flVideoImage;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RoundCornerImageView ivSingleImage;

  @NonNull
  public final RoundCornerImageView ivVideoImage;

  /**
   * Its id, nineGridView, is camel case unlike the others, and the lookup must use that exact
   * resource name.
   */
  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsTitle;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Declared as plain View because bind asks for nothing more specific.
   */
  @NonNull
  public final View viewLine;

  private NewsLiveRoomItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideoImage, @NonNull CircleImageView ivHead,
      @NonNull RoundCornerImageView ivSingleImage, @NonNull RoundCornerImageView ivVideoImage,
      @NonNull NineGridView nineGridView, @NonNull AppCompatTextView tvName,
      @NonNull TextViewEllipseEndFixed tvNewsTitle, @NonNull AppCompatTextView tvTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.flVideoImage = flVideoImage;
    this.ivHead = ivHead;
    this.ivSingleImage = ivSingleImage;
    this.ivVideoImage = ivVideoImage;
    this.nineGridView = nineGridView;
    this.tvName = tvName;
    this.tvNewsTitle = tvNewsTitle;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLiveRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the caller attaches getRoot and its layout params come from
    // wherever it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLiveRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView. The inflater itself never
    // attaches here.
    View root = inflater.inflate(R.layout.news_live_room_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLiveRoomItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // A break from any of the nine checks jumps past the constructor to the exception, with id
    // holding the view that was absent. If everything up to tv_time exists but view_line does not,
    // the message names view_line.
    missingId: {
      id = R.id.fl_video_image;
      FrameLayout flVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (flVideoImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_single_image;
      RoundCornerImageView ivSingleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSingleImage == null) {
        break missingId;
      }

      id = R.id.iv_video_image;
      RoundCornerImageView ivVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoImage == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      // TextViewEllipseEndFixed must be the actual class of tv_news_title in this layout,
      // otherwise this assignment throws ClassCastException rather than returning null.
      TextViewEllipseEndFixed tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all nine children were found. Only the root cast can still throw.
      return new NewsLiveRoomItemBinding((LinearLayout) rootView, flVideoImage, ivHead,
          ivSingleImage, ivVideoImage, nineGridView, tvName, tvNewsTitle, tvTime, viewLine);
    }
    // Resolves the numeric id kept from the failed lookup into a name such as
    // package:id/nineGridView for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
