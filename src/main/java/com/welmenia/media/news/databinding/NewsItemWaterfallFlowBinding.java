/*
 * Binds the views of the news_item_waterfall_flow layout into one object whose public final fields
 * reach each child view directly. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind. bind looks up every
 * required child by id in a fixed order and wraps the hot_root child in its own
 * AppCommonItem17Binding. It throws as soon as one id is absent, so a binding that is returned
 * never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;

public final class NewsItemWaterfallFlowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given view, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  /**
   * Holds a nested binding rather than the raw hot_root view, so the views inside that block are
   * reached through this object's own fields.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final CircleImageView ivMediaHead;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTop;

  private NewsItemWaterfallFlowBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCompatImageView ivCount, @NonNull CircleImageView ivMediaHead,
      @NonNull AppCompatImageView ivMediaIcon, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout llCount, @NonNull TextView tvContent, @NonNull TextView tvCount,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.hotRoot = hotRoot;
    this.ivCount = ivCount;
    this.ivMediaHead = ivMediaHead;
    this.ivMediaIcon = ivMediaIcon;
    this.ivPic = ivPic;
    this.llCount = llCount;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWaterfallFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWaterfallFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the inflater build layout params
    // suited to that parent while leaving attachment to the explicit addView below. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_item_waterfall_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWaterfallFlowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block. That skips the constructor call and
    // falls through to the exception with id still naming the missing view. For example, if
    // fl_image and hot_root are found but iv_count is absent, the message ends with iv_count's
    // resource name in the form package:id/iv_count.
    missingId: {
      id = R.id.fl_image;
      BLFrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      // The found view is handed to AppCommonItem17Binding.bind, so whatever that call checks runs
      // here, before the remaining lookups.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.iv_count;
      AppCompatImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_media_head;
      CircleImageView ivMediaHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaHead == null) {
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

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new NewsItemWaterfallFlowBinding((LinearLayout) rootView, flImage, binding_hotRoot,
          ivCount, ivMediaHead, ivMediaIcon, ivPic, llCount, tvContent, tvCount, tvName, tvTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
