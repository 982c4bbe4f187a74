/*
 * Binds the topic child scroll item: a FrameLayout root holding a BLFrameLayout stroke container,
 * a RoundCornerImageView cover and an AppCompatTextView title. inflate loads the layout
 * unattached, attaches it only on request, and passes it to bind. bind resolves the three children
 * in a fixed order and either returns a complete holder or throws.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsItemTopicChildScroolBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLFrameLayout flStroke;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsItemTopicChildScroolBinding(@NonNull FrameLayout rootView,
      @NonNull BLFrameLayout flStroke, @NonNull RoundCornerImageView ivCover,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flStroke = flStroke;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicChildScroolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicChildScroolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.news_item_topic_child_scrool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicChildScroolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order fl_stroke, iv_cover, tv_title. The first null result stops the
    // sequence, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.fl_stroke;
      BLFrameLayout flStroke = ViewBindings.findChildViewById(rootView, id);
      if (flStroke == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. If the root is not a
      // FrameLayout, that shows up as ClassCastException only when the children exist.
      return new NewsItemTopicChildScroolBinding((FrameLayout) rootView, flStroke, ivCover,
          tvTitle);
    }
    // getResourceName turns the numeric id into its qualified resource name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
