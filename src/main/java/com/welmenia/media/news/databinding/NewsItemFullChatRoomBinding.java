/*
 * Binds the news_item_full_chat_room layout, exposing its LinearLayout root and one
 * AppCompatTextView child. inflate creates the tree and calls bind, which resolves tv_content and
 * throws a NullPointerException naming that id when it is absent.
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

import com.welmenia.media.news.R;

public final class NewsItemFullChatRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private NewsItemFullChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemFullChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemFullChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attaching is left to addView and
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_full_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemFullChatRoomBinding bind(@NonNull View rootView) {
    // With a single child there is one lookup, so the failure is handled inline without a labelled
    // block.
    int id = R.id.tv_content;
    AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
    if (tvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout or the cast throws ClassCastException.
    return new NewsItemFullChatRoomBinding((LinearLayout) rootView, tvContent);
  }
}
