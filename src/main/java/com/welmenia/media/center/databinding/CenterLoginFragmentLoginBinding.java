/*
 * Wraps the login screen's inflated view tree in one object that holds typed references to its
 * scroll root, app icon, icon container, tab strip, pager and nested third-party block. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and fails on the
 * first one that is absent. The included block is passed to CenterLoginLayoutThirdBinding.bind, so
 * its own children must be present too. The constructor is private, so bind is the only way to get
 * an instance.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundRectImageView;
import com.welmenia.media.navigation.PageNavigationView;

public final class CenterLoginFragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundRectImageView appIconView;

  /**
   * Holds a second binding object rather than a view; its getRoot() is the view found under
   * include_third.
   */
  @NonNull
  public final CenterLoginLayoutThirdBinding includeThird;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final PageNavigationView tabLayout;

  @NonNull
  public final ViewPager2 vp;

  private CenterLoginFragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundRectImageView appIconView, @NonNull CenterLoginLayoutThirdBinding includeThird,
      @NonNull RelativeLayout rlIcon, @NonNull PageNavigationView tabLayout,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.appIconView = appIconView;
    this.includeThird = includeThird;
    this.rlIcon = rlIcon;
    this.tabLayout = tabLayout;
    this.vp = vp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginFragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is done by hand, so attachToParent true with a
    // null parent throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.center_login_fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginFragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.app_icon_view;
      RoundRectImageView appIconView = ViewBindings.findChildViewById(rootView, id);
      if (appIconView == null) {
        break missingId;
      }

      id = R.id.include_third;
      View includeThird = ViewBindings.findChildViewById(rootView, id);
      if (includeThird == null) {
        break missingId;
      }
      // Binding the include here means a view missing inside it throws from the nested bind,
      // naming that inner id rather than one of this layout's.
      CenterLoginLayoutThirdBinding binding_includeThird = CenterLoginLayoutThirdBinding.bind(includeThird);

      id = R.id.rl_icon;
      RelativeLayout rlIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PageNavigationView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type fails
      // here with a ClassCastException.
      return new CenterLoginFragmentLoginBinding((NestedScrollView) rootView, appIconView,
          binding_includeThird, rlIcon, tabLayout, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
