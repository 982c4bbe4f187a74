/*
 * Binds the tablayout_20002 layout: a ConstraintLayout root holding a SlidingTabLayout and a
 * divider. bind finds the divider first and then the tab layout, throwing on the first one that is
 * missing. It exposes the root a second time as tabLayoutRoot. Both inflate overloads return
 * through bind.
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

public final class Tablayout20002Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only the base View methods on the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout tabLayoutRoot;

  private Tablayout20002Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SlidingTabLayout tabLayout, @NonNull ConstraintLayout tabLayoutRoot) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tablayout20002Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tablayout20002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the return value the layout root; addView then runs
    // only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.tablayout_20002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tablayout20002Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched before tabLayout, so if both are missing the exception names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // No lookup is needed because tabLayoutRoot is rootView itself: getRoot and tabLayoutRoot
      // return the same object, and changing one changes the other.
      ConstraintLayout tabLayoutRoot = (ConstraintLayout) rootView;

      return new Tablayout20002Binding((ConstraintLayout) rootView, divider, tabLayout,
          tabLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
