/*
 * Binds the news_search_audiovisual_item layout, exposing an image, content, name and top texts,
 * and a like container with its own icon and text. Both inflate overloads end in bind, which looks
 * up the seven children in order and throws for the first one missing. A returned binding
 * therefore has every field set.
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

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;

public final class NewsSearchAudiovisualItemBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the inflated root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDoup;

  @NonNull
  public final RoundCornerImageView ivPic;

  /**
   * Container found by its own id from the root. ivDoup and tvDoup are resolved separately, also
   * from the root.
   */
  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoup;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTop;

  private NewsSearchAudiovisualItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDoup, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout llLike, @NonNull TextView tvContent, @NonNull TextView tvDoup,
      @NonNull AppCompatTextView tvName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.ivDoup = ivDoup;
    this.ivPic = ivPic;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvDoup = tvDoup;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSearchAudiovisualItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller is responsible for placing
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSearchAudiovisualItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the layout params during inflation. Adding to it is done by
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.news_search_audiovisual_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSearchAudiovisualItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labelled block gives a single exit for all seven failures. On break, id still holds the
    // lookup that failed, so a missing ll_like produces a message ending in its resource name.
    missingId: {
      id = R.id.iv_doup;
      AppCompatImageView ivDoup = ViewBindings.findChildViewById(rootView, id);
      if (ivDoup == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      TextView tvDoup = ViewBindings.findChildViewById(rootView, id);
      if (tvDoup == null) {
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

      // By here every lookup returned a view. The LinearLayout cast is the only remaining way to
      // fail.
      return new NewsSearchAudiovisualItemBinding((LinearLayout) rootView, ivDoup, ivPic, llLike,
          tvContent, tvDoup, tvName, tvTop);
    }
    // Reached only through a break, naming the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
