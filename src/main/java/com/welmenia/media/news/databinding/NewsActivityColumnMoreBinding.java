/*
 * Binds the news_activity_column_more layout's flexbox and title bar to fields, with a
 * ConstraintLayout as root. Both inflate overloads end in bind, which looks up each child in turn
 * and throws naming the first one missing. A built instance therefore has both fields non-null.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welmenia.media.news.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityColumnMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final TitleBar titleBar;

  private NewsActivityColumnMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityColumnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityColumnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_activity_column_more, parent, false);
    // When attachToParent is true, parent must be non-null, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityColumnMoreBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break leaves this block for the throw below, with id set to the child that was not found.
    missingId: {
      id = R.id.flexbox_layout;
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new NewsActivityColumnMoreBinding((ConstraintLayout) rootView, flexboxLayout,
          titleBar);
    }
    // Example: if flexbox_layout is present but titleBar is not, id is R.id.titleBar and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
