/*
 * Binds the center_login_activity layout, whose LinearLayoutCompat root holds a TitleBar, a
 * LinearLayoutCompat and a FragmentContainerView. Callers inflate it, or bind an already inflated
 * view, then use getRoot() as the content and the fields to reach the three children. bind checks
 * bar, ll_title and nav_fragment_host in that order and throws for the first one not found.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterLoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TitleBar bar;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * Only a view reference here; nothing in this class adds or manages fragments in it.
   */
  @NonNull
  public final FragmentContainerView navFragmentHost;

  private CenterLoginActivityBinding(@NonNull LinearLayoutCompat rootView, @NonNull TitleBar bar,
      @NonNull LinearLayoutCompat llTitle, @NonNull FragmentContainerView navFragmentHost) {
    this.rootView = rootView;
    this.bar = bar;
    this.llTitle = llTitle;
    this.navFragmentHost = navFragmentHost;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent, so XML layout parameters on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If ll_title is missing, bar succeeds first, then the break leaves id at R.id.ll_title, which
    // the message reports.
    missingId: {
      id = R.id.bar;
      TitleBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.nav_fragment_host;
      FragmentContainerView navFragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (navFragmentHost == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a LinearLayoutCompat.
      return new CenterLoginActivityBinding((LinearLayoutCompat) rootView, bar, llTitle,
          navFragmentHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
