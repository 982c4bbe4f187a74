/*
 * Binds the app_common_item_8 layout to typed view references: a divider, a horizontally
 * intercepting recycler, an include container and a nested include binding. Callers either inflate
 * the layout, which then hands its root to bind, or pass an already inflated root to bind
 * directly. bind looks up each required child once and stores it in a final field. It stops at the
 * first ID it cannot find and throws with that view's resource name, so a constructed instance
 * holds no null view fields.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.HorizontalInterceptRecyclerView;

public final class AppCommonItem8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final HorizontalInterceptRecyclerView cusRecycleView;

  @NonNull
  public final FrameLayout includeRoot;

  /**
   * Holds a binding built from the view found under item_include rather than the raw view, so that
   * view's own children are reached through this nested binding.
   */
  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  private AppCommonItem8Binding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull HorizontalInterceptRecyclerView cusRecycleView, @NonNull FrameLayout includeRoot,
      @NonNull AppCommonItemInclude4Binding itemInclude) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.cusRecycleView = cusRecycleView;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem8Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the view that was not
    // found. For example, with component_divider present but cus_RecycleView absent, the exception
    // message names cus_RecycleView.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.cus_RecycleView;
      HorizontalInterceptRecyclerView cusRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (cusRecycleView == null) {
        break missingId;
      }

      id = R.id.include_root;
      FrameLayout includeRoot = ViewBindings.findChildViewById(rootView, id);
      if (includeRoot == null) {
        break missingId;
      }

      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude4Binding binditemInclude = AppCommonItemInclude4Binding.bind(itemInclude);

      return new AppCommonItem8Binding((LinearLayout) rootView, componentDivider, cusRecycleView,
          includeRoot, binditemInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
