/*
 * Binding for the news_channel_child layout: a LinearLayout root holding ivHead, tvNewsName,
 * ivMore and a recyclerView. inflate creates the views, and bind looks up all four children by id,
 * in that order, before building the binding. A layout missing any of them therefore fails at bind
 * time rather than on first use.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsChannelChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivHead;

  @NonNull
  public final AppCompatTextView tvNewsName;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsChannelChildBinding(@NonNull LinearLayout rootView, @NonNull RoundCornerImageView ivHead, @NonNull AppCompatTextView tvNewsName, @NonNull AppCompatImageView ivMore, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNewsName = tvNewsName;
    this.ivMore = ivMore;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsChannelChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsChannelChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. Attaching is a separate addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_channel_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsChannelChildBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id at the child that failed. If iv_head and recyclerView are both
    // missing, the message names iv_head, the first one checked.
    missingId: {
      id = R.id.iv_head;
      RoundCornerImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast to LinearLayout; a different root type throws ClassCastException here instead of the
      // missing-id error.
      return new NewsChannelChildBinding((LinearLayout) rootView, ivHead, tvNewsName, ivMore, recyclerView);
    }
    // Resolving the name needs the root's Resources, so the error message is built only on this
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
