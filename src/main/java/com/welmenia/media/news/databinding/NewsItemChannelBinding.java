/*
 * Binds the news_item_channel layout, a RelativeLayout root that also serves as reAll, holding a
 * head image, a more image and a news name label. inflate creates the views and calls bind, which
 * looks up the three children by id and throws a NullPointerException naming the first missing
 * one.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;

public final class NewsItemChannelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout reAll;

  @NonNull
  public final AppCompatTextView tvNewsName;

  /**
   * Receives the root twice, as rootView and as reAll, both supplied by bind.
   */
  private NewsItemChannelBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivHead, @NonNull AppCompatImageView ivMore,
      @NonNull RelativeLayout reAll, @NonNull AppCompatTextView tvNewsName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.reAll = reAll;
    this.tvNewsName = tvNewsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below if requested,
    // so bind always gets the layout's root.
    View root = inflater.inflate(R.layout.news_item_channel, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not allowed, since addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemChannelBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Example: with iv_more absent, iv_head resolves, id becomes R.id.iv_more and the break goes
    // to the throw. The reAll cast sets no id, so it never changes which id gets reported.
    missingId: {
      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root layout itself is the reAll container.
      RelativeLayout reAll = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout has already failed at the reAll cast with
      // ClassCastException, before this lookup runs.
      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      return new NewsItemChannelBinding((RelativeLayout) rootView, ivHead, ivMore, reAll,
          tvNewsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
