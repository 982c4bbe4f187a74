/*
 * Binds the center_container_activity screen, whose ConstraintLayout root holds a title bar, a
 * title row and a FrameLayout container. Callers inflate it through either overload or pass an
 * existing root to bind. Every path converges on bind, which resolves the three children in a
 * fixed order and stops at the first one that is absent.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterContainerActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayoutCompat llTitle;

  private CenterContainerActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar bar,
      @NonNull FrameLayout container, @NonNull LinearLayoutCompat llTitle) {
    this.rootView = rootView;
    this.bar = bar;
    this.container = container;
    this.llTitle = llTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterContainerActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order bar, container, ll_title decides which id is reported when several are
    // missing: only the first gap is named.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      return new CenterContainerActivityBinding((ConstraintLayout) rootView, bar, container,
          llTitle);
    }
    // Wraps the failure in a NullPointerException carrying the resolved resource name, so a layout
    // edit that removes one of these ids surfaces at bind time instead of later, when the field is
    // used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
