/*
 * Binds app_common_item_topic_child, whose RelativeLayout root holds a RoundCornerImageView and a
 * title text view. inflate builds the tree and passes it to bind. bind finds the image first, then
 * the title, and throws naming the first one absent. liOut holds the root itself, so getRoot() and
 * liOut return the same object.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemTopicChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView ivJingang;

  @NonNull
  public final RelativeLayout liOut;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonItemTopicChildBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView ivJingang, @NonNull RelativeLayout liOut,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivJingang = ivJingang;
    this.liOut = liOut;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemTopicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemTopicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout params here; attaching happens separately, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.app_common_item_topic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemTopicChildBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The lookup order decides which id is reported: if both children are missing, iv_jingang is
    // named because it is checked first.
    missingId: {
      id = R.id.iv_jingang;
      RoundCornerImageView ivJingang = ViewBindings.findChildViewById(rootView, id);
      if (ivJingang == null) {
        break missingId;
      }

      // liOut is the root cast directly, not looked up, so it needs no null check and is the same
      // object as rootView. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout liOut = (RelativeLayout) rootView;

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonItemTopicChildBinding((RelativeLayout) rootView, ivJingang, liOut,
          tvNewsTitle);
    }
    // getResourceName turns the int id into its readable package:type/entry name, for example
    // ending in id/tv_news_title, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
