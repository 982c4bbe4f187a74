/*
 * Gives typed access to the views of the imageviewer_decorator layout: the ConstraintLayout root,
 * the indicator TextView and the TitleBar. Callers either inflate the layout, optionally adding it
 * to a parent, or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each required child by id and fails with the id's resource name if one is absent. All fields are
 * final and set once by the private constructor that bind calls.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class ImageviewerDecoratorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ConstraintLayout indicatorRoot;

  @NonNull
  public final TitleBar titleBar;

  private ImageviewerDecoratorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicator, @NonNull ConstraintLayout indicatorRoot,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorRoot = indicatorRoot;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewerDecoratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewerDecoratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while the call returns
    // the layout's own root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.imageviewer_decorator, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers must
      // supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewerDecoratorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it was
    // looking for. If indicator is found but titleBar is not, id equals R.id.titleBar and the
    // message names that view.
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // indicatorRoot is the root itself, not a looked-up child, so it and getRoot() return the
      // same object.
      ConstraintLayout indicatorRoot = (ConstraintLayout) rootView;
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ImageviewerDecoratorBinding((ConstraintLayout) rootView, indicator,
          indicatorRoot, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
