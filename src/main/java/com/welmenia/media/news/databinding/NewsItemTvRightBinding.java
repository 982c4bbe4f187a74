/*
 * Binds the right-hand item row: a RelativeLayout root with a more icon, a lookback text and a
 * news name text. reAll is not a separate child but the root itself, so reAll and getRoot return
 * the same object. inflate loads the layout unattached and optionally adds it to the parent, then
 * bind resolves the three children by id in a fixed order. bind either returns a full holder or
 * throws naming the first missing view.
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

public final class NewsItemTvRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final RelativeLayout reAll;

  @NonNull
  public final AppCompatTextView tvLookback;

  @NonNull
  public final AppCompatTextView tvNewsName;

  private NewsItemTvRightBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMore, @NonNull RelativeLayout reAll,
      @NonNull AppCompatTextView tvLookback, @NonNull AppCompatTextView tvNewsName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.reAll = reAll;
    this.tvLookback = tvLookback;
    this.tvNewsName = tvNewsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTvRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTvRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attaching is left to the addView call below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_tv_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTvRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // This cast sits between lookups. If iv_more is missing, bind throws the missing-view error
      // before casting. If iv_more exists but the root is not a RelativeLayout, ClassCastException
      // is thrown even if a later child is also missing.
      RelativeLayout reAll = (RelativeLayout) rootView;

      // findChildViewById searches only below the root, which is why reAll is taken from the cast
      // above rather than found here.
      id = R.id.tv_lookback;
      AppCompatTextView tvLookback = ViewBindings.findChildViewById(rootView, id);
      if (tvLookback == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      return new NewsItemTvRightBinding((RelativeLayout) rootView, ivMore, reAll, tvLookback,
          tvNewsName);
    }
    // Example: if tv_lookback is absent, id still equals R.id.tv_lookback when the block is left,
    // and tv_news_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
