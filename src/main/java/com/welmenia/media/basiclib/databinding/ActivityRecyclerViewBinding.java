/*
 * Binds the recycler-view layout, a LinearLayoutCompat root containing a RecyclerView and a
 * TitleBar, to typed fields. Both inflate overloads end in bind, which checks that each required
 * child exists and throws a NullPointerException naming the first one that does not.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class ActivityRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same instance as rootView; the root view is also exposed as its own field.
   */
  @NonNull
  public final LinearLayoutCompat activityRecyclerView;

  @NonNull
  public final RecyclerView listItemRecycler;

  @NonNull
  public final TitleBar titleBar;

  private ActivityRecyclerViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityRecyclerView, @NonNull RecyclerView listItemRecycler,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.activityRecyclerView = activityRecyclerView;
    this.listItemRecycler = listItemRecycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means the same bind path runs
    // whether or not the caller attaches.
    View root = inflater.inflate(R.layout.activity_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      LinearLayoutCompat activityRecyclerView = (LinearLayoutCompat) rootView;

      // The RecyclerView is looked up first; if it is absent, the TitleBar is never searched for.
      id = R.id.list_item_recycler;
      RecyclerView listItemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listItemRecycler == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityRecyclerViewBinding((LinearLayoutCompat) rootView, activityRecyclerView,
          listItemRecycler, titleBar);
    }
    // getResourceName turns the int kept in id into its resource name, so the exception names
    // something like :id/titleBar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
