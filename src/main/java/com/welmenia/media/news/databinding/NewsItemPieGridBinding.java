/*
 * Binds the pie-grid item layout to typed view references. inflate loads the layout unattached,
 * adds it to the parent only when asked, then passes it to bind. bind looks up each required child
 * by id and either builds the holder or throws, so no instance ever has a null field. The root
 * must be a ConstraintLayout, and the public root field holds the same object that getRoot
 * returns.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;

public final class NewsItemPieGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textStatus;

  private NewsItemPieGridBinding(@NonNull ConstraintLayout rootView, @NonNull View colorView,
      @NonNull ConstraintLayout root, @NonNull TextView textNumber, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.root = root;
    this.textNumber = textNumber;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPieGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPieGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false leaves attaching
    // to the optional addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.news_item_pie_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPieGridBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up, so breaking out of this labeled block leaves
    // it naming the first child that was not found.
    missingId: {
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The root is cast here instead of looked up because findChildViewById searches only the
      // root's children and their descendants, never the root itself.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      return new NewsItemPieGridBinding((ConstraintLayout) rootView, colorView, root, textNumber,
          textStatus);
    }
    // Example: if text_number is absent, the block is left with id equal to R.id.text_number, and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
