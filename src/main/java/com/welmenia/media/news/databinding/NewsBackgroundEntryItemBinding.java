/*
 * Holds the views of the news_background_entry_item layout: a LinearLayout root with an
 * AppCompatImageView entry_image and an AppCompatTextView entry_name. inflate creates the tree and
 * defers to bind, which resolves both children in order and builds the holder only when both
 * exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.news.R;

public final class NewsBackgroundEntryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView entryImage;

  @NonNull
  public final AppCompatTextView entryName;

  private NewsBackgroundEntryItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView entryImage, @NonNull AppCompatTextView entryName) {
    this.rootView = rootView;
    this.entryImage = entryImage;
    this.entryName = entryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBackgroundEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBackgroundEntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params based on parent without
    // adding it. The addView below then attaches it on request, so attachToParent true must come
    // with a parent.
    View root = inflater.inflate(R.layout.news_background_entry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBackgroundEntryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.entry_image;
      AppCompatImageView entryImage = ViewBindings.findChildViewById(rootView, id);
      if (entryImage == null) {
        break missingId;
      }

      // Checked after entry_image, so if both are absent the error names entry_image.
      id = R.id.entry_name;
      AppCompatTextView entryName = ViewBindings.findChildViewById(rootView, id);
      if (entryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new NewsBackgroundEntryItemBinding((LinearLayout) rootView, entryImage, entryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
