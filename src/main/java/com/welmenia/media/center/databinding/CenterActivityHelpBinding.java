/*
 * Binds the center_activity_help layout, whose LinearLayout root holds a title bar, a
 * PageRefreshLayout and a RecyclerView. The inflate overloads inflate that layout and hand its
 * root to bind. bind finds each required child by id and builds the instance; if a child is
 * missing, it throws a NullPointerException that names the missing id.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.refresh.PageRefreshLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityHelpBinding implements ViewBinding {
  /**
   * root and the public rootView field end up holding the same LinearLayout object, because bind
   * passes the cast root view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  private CenterActivityHelpBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView recycleView, @NonNull PageRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull TitleBar titleBar) {
    this.root = root;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. parent
    // only supplies layout params, and addView attaches the root when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.center_activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order recycleView, refreshLayout, titleBar, and only the first missing view
   * is reported.
   */
  @NonNull
  public static CenterActivityHelpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root itself fills the rootView field instead of being looked up. This cast throws a
      // ClassCastException for a root that is not a LinearLayout, and it runs before titleBar is
      // checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new CenterActivityHelpBinding((LinearLayout) rootView, recycleView, refreshLayout,
          rootView_, titleBar);
    }
    // Reached only through a break, with id still holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
