/*
 * Binds the center_account_fragment layout's views to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the layout and pass its root to bind. bind looks
 * up each required child by id, in a fixed order, and hands them all to the private constructor,
 * which is the only way to get an instance. The root must be a LinearLayout, and a missing child
 * stops binding with an exception that names its id.
 */
package com.welmenia.media.center.databinding;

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
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.tablayout.ViewPager2TabLayout;

public final class CenterAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ImageView ivBack;

  /**
   * Holds the same LinearLayout object as rootView_ and getRoot(), because bind casts the root
   * once and passes that one reference into both slots.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2TabLayout tabLayout;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final ViewPager2 viewPager2;

  private CenterAccountFragmentBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivBack,
      @NonNull LinearLayout rootView, @NonNull ViewPager2TabLayout tabLayout,
      @NonNull LinearLayoutCompat titleRoot, @NonNull ViewPager2 viewPager2) {
    this.rootView_ = rootView_;
    this.ivBack = ivBack;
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
  public static CenterAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout parameters, and then
    // adds the view itself. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.center_account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterAccountFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The cast comes after the iv_back lookup, so a missing iv_back is reported before a root
      // that is not a LinearLayout raises ClassCastException.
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

      return new CenterAccountFragmentBinding((LinearLayout) rootView, ivBack, rootView_, tabLayout,
          titleRoot, viewPager2);
    }
    // For example, if iv_back and tabLayout are found but titleRoot is not, id still holds
    // R.id.titleRoot, and its full resource name in package:type/entry form is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
