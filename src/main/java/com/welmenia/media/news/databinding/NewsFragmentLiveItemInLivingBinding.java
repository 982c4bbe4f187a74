/*
 * Binds the in-living item layout, whose root is a RelativeLayout, to a nested binding for an
 * included block, a rounded-corner image and an end-ellipsized content text. bind finds the
 * include's root by ID and wraps it in its own binding class. It then takes the image and text by
 * ID, and the root stands in for reLl. getRoot and reLl return the same RelativeLayout.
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

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class NewsFragmentLiveItemInLivingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view; the included block's views are reached through its
   * fields.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final RoundCornerImageView ivNews;

  /**
   * Not looked up: this is the root itself, the same instance as getRoot.
   */
  @NonNull
  public final RelativeLayout reLl;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsContent;

  private NewsFragmentLiveItemInLivingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull RoundCornerImageView ivNews,
      @NonNull RelativeLayout reLl, @NonNull TextViewEllipseEndFixed tvNewsContent) {
    this.rootView = rootView;
    this.hotRoot = hotRoot;
    this.ivNews = ivNews;
    this.reLl = reLl;
    this.tvNewsContent = tvNewsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLiveItemInLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLiveItemInLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.news_fragment_live_item_in_living, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLiveItemInLivingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hot_root;
      // The include is fetched as a plain View because the nested binding only needs its root to
      // bind against.
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      // The nested bind runs before iv_news is checked, so it is created even when a later lookup
      // then aborts.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.iv_news;
      RoundCornerImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // findChildViewById only searches descendants, so the root is cast rather than found by ID.
      RelativeLayout reLl = (RelativeLayout) rootView;

      id = R.id.tv_news_content;
      TextViewEllipseEndFixed tvNewsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsContent == null) {
        break missingId;
      }

      return new NewsFragmentLiveItemInLivingBinding((RelativeLayout) rootView, binding_hotRoot,
          ivNews, reLl, tvNewsContent);
    }
    // id at this point is hot_root, iv_news or tv_news_content, whichever lookup broke first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
