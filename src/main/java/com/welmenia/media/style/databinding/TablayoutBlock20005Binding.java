/*
 * Binds the tablayout_block_20005 layout, a ConstraintLayout root with one SlidingTabLayout child.
 * bind looks up only that child and throws if it is absent. The root is stored twice, as the value
 * getRoot returns and as the public tabLayoutRoot, so both refer to the same view. Inflation
 * always ends in bind.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class TablayoutBlock20005Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  private TablayoutBlock20005Binding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabLayout, @NonNull ConstraintLayout tabLayoutRoot) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutBlock20005Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutBlock20005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given parent for layout params but not told to attach, so it returns the layout
    // root; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tablayout_block_20005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutBlock20005Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any thrown exception names tab_layout's id, taken from
      // tabLayout.
      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // tabLayoutRoot is the same object as rootView, not a separate child; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tabLayoutRoot = (ConstraintLayout) rootView;

      return new TablayoutBlock20005Binding((ConstraintLayout) rootView, tabLayout, tabLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
