/*
 * Holds typed references to the views of the platform_my_content layout: a back icon, a sliding
 * tab strip and a ViewPager under a title row. The inflate overloads inflate that layout and pass
 * its root to bind, which can also bind an already inflated view. bind builds an instance only
 * when all four children are found, so each public field is non-null. The root LinearLayout is
 * exposed both by getRoot and by the public rootView field, which hold the same object.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.platform.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class PlatformMyContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final ViewPager viewPager;

  private PlatformMyContentBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivBack,
      @NonNull LinearLayout rootView, @NonNull SlidingTabLayout tabLayout,
      @NonNull LinearLayoutCompat titleRoot, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView_;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleRoot = titleRoot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformMyContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformMyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view is attached below only if
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.platform_my_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMyContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Runs after ivBack is found; this local goes into the constructor's rootView parameter,
      // while the constructor's rootView_ gets the same cast, so both fields share one view. A
      // root that isn't a LinearLayout throws ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PlatformMyContentBinding((LinearLayout) rootView, ivBack, rootView_, tabLayout,
          titleRoot, viewPager);
    }
    // Example: if only viewPager is missing, every earlier check passes and id ends as
    // R.id.viewPager, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
