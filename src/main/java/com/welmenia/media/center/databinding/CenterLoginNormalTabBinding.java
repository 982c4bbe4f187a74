/*
 * Binds a small tab item layout: a title text and an indicator view under a ConstraintLayout root.
 * bind finds both children by id, indicator first, and throws a NullPointerException naming
 * whichever is missing first. Otherwise it wraps both children together with the root.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterLoginNormalTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only generic properties such as visibility or background are reachable
   * without a cast.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CenterLoginNormalTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull View indicator, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginNormalTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginNormalTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the view is added only when attachToParent asks for it, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.center_login_normal_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginNormalTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With only two ids, a layout that lacks both reports indicator, since it is checked first.
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type fails here with a
      // ClassCastException.
      return new CenterLoginNormalTabBinding((ConstraintLayout) rootView, indicator, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
