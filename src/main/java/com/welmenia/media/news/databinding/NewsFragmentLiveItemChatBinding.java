/*
 * Binds one chat row: a RelativeLayout root holding a circular head image and two end-ellipsized
 * text views for a name and content. Calling inflate with a parent and attachToParent false gives
 * the root layout params from that parent without adding it. bind then checks three IDs in turn,
 * and the binding is either fully populated or never created.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class NewsFragmentLiveItemChatBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting, not by lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsContent;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsName;

  /**
   * Private; every field is set exactly once here, so the views a binding exposes never change.
   */
  private NewsFragmentLiveItemChatBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull TextViewEllipseEndFixed tvNewsContent,
      @NonNull TextViewEllipseEndFixed tvNewsName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNewsContent = tvNewsContent;
    this.tvNewsName = tvNewsName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLiveItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLiveItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the row root rather than parent.
    View root = inflater.inflate(R.layout.news_fragment_live_item_chat, parent, false);
    // A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLiveItemChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run head, content, name; a break leaves id on the first failure, so a row missing
    // both text views reports only tv_news_content.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_news_content;
      TextViewEllipseEndFixed tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      id = R.id.tv_news_name;
      TextViewEllipseEndFixed tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      return new NewsFragmentLiveItemChatBinding((RelativeLayout) rootView, ivHead, tvNewsContent,
          tvNewsName);
    }
    // The resource name turns the numeric ID into readable text, for example ending in
    // id/tv_news_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
