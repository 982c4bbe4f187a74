/*
 * Binds the five required children of activity_scan_result to fields. bind looks each one up by id
 * under the root and stops at the first absent one, throwing a NullPointerException with its
 * resource name. Otherwise it casts the root to ConstraintLayout and stores everything. inflate
 * just creates the layout and delegates to bind.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Instances come only from inflate or bind, so every field is non-null.
 */
public final class ActivityScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ConstraintLayout llIllegal;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvIllegalLink;

  @NonNull
  public final AppCompatTextView tvTips;

  private ActivityScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ConstraintLayout llIllegal,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvIllegalLink,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.container = container;
    this.llIllegal = llIllegal;
    this.titleBar = titleBar;
    this.tvIllegalLink = tvIllegalLink;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. A parent, if given, only supplies
    // layout params, and addView attaches the view when requested.
    View root = inflater.inflate(R.layout.activity_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checked in the order container, ll_illegal, titleBar, tv_illegal_link, tv_tips; if titleBar
    // and tv_tips are both absent, titleBar is reported.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_illegal;
      // llIllegal is a ConstraintLayout; a view of another class with this id fails here with
      // ClassCastException instead of at the null check.
      ConstraintLayout llIllegal = ViewBindings.findChildViewById(rootView, id);
      if (llIllegal == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_illegal_link;
      AppCompatTextView tvIllegalLink = ViewBindings.findChildViewById(rootView, id);
      if (tvIllegalLink == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityScanResultBinding((ConstraintLayout) rootView, container, llIllegal,
          titleBar, tvIllegalLink, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
