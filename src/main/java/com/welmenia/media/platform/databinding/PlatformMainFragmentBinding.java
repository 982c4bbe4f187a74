/*
 * Holds typed references to the views of the platform_main_fragment layout, so callers can reach
 * the title row, tab strip, pager and icons without doing their own id lookups. Either inflate
 * overload inflates the layout and hands its root to bind, and bind can also be called on a view
 * already inflated from that layout. bind builds an instance only once all six required children
 * are found, so each public field is non-null afterwards. The root LinearLayout is exposed twice,
 * through getRoot and through the public rootView field, and both hold the same object.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.platform.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class PlatformMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivPublish;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Same object as rootView_ and getRoot(); bind fills both fields from the one root view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final ViewPager2 viewPager2;

  private PlatformMainFragmentBinding(@NonNull LinearLayout rootView_, @NonNull View divider,
      @NonNull AppCompatImageView ivPublish, @NonNull ImageView ivSearch,
      @NonNull LinearLayout rootView, @NonNull ViewPager2TabLayout tabLayout,
      @NonNull LinearLayoutCompat titleRoot, @NonNull ViewPager2 viewPager2) {
    this.rootView_ = rootView_;
    this.divider = divider;
    this.ivPublish = ivPublish;
    this.ivSearch = ivSearch;
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleRoot = titleRoot;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params for the root; attaching, if
    // asked for, happens below.
    View root = inflater.inflate(R.layout.platform_main_fragment, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      AppCompatImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // Reached only after the first three children are found; a root that isn't a LinearLayout
      // then fails with ClassCastException rather than a missing-id message.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tabLayout;
      ViewPager2TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new PlatformMainFragmentBinding((LinearLayout) rootView, divider, ivPublish, ivSearch,
          rootView_, tabLayout, titleRoot, viewPager2);
    }
    // Example: with divider and tabLayout both absent, id still holds R.id.divider because the
    // block was left at the first check, so the message names only divider, in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
