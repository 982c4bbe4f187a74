/*
 * Binds the views of the news_detail_group layout: a round head image, a name row with name and
 * time texts, and a follow view, all under a LinearLayout root. inflate builds the layout and
 * passes it to bind, which looks up each child by id in a fixed order. bind returns the filled
 * binding, or throws naming the first id it could not find. Callers then read the public fields,
 * and getRoot, to fill and place the group header.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.followView.FollowView;

public final class NewsDetailGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTimeGroup;

  @NonNull
  public final FollowView tvFocus;

  private NewsDetailGroupBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead, @NonNull LinearLayout llName, @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTimeGroup, @NonNull FollowView tvFocus) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llName = llName;
    this.tvName = tvName;
    this.tvTimeGroup = tvTimeGroup;
    this.tvFocus = tvFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached and added afterwards. Passing false makes inflate
    // return the layout's own root rather than the parent, while the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.news_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailGroupBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that, after a break, it still holds the id of the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time_group;
      AppCompatTextView tvTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGroup == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a view whose root is that type; any
      // other root throws ClassCastException.
      return new NewsDetailGroupBinding((LinearLayout) rootView, ivHead, llName, tvName, tvTimeGroup, tvFocus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
