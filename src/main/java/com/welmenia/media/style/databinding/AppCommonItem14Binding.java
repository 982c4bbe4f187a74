/*
 * Holds typed references to the children of the app_common_item_14 layout, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind looks up four children in
 * order, and for the included section it wraps the found view in its own binding object before
 * continuing. A missing id ends the search with an exception naming it.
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

public final class AppCommonItem14Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final FrameLayout includeRoot;

  /**
   * A nested binding object rather than a view; bind builds it from the view found under
   * item_include, and that section's children are reached through it.
   */
  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  @NonNull
  public final HorizontalInterceptRecyclerView recycleView;

  private AppCommonItem14Binding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull FrameLayout includeRoot, @NonNull AppCommonItemInclude4Binding itemInclude,
      @NonNull HorizontalInterceptRecyclerView recycleView) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem14Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem14Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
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
      // Bound before recycleView is searched, so if this call throws, recycleView is never looked
      // up and that exception reaches the caller instead of the message below.
      AppCommonItemInclude4Binding binditemInclude = AppCommonItemInclude4Binding.bind(itemInclude);

      id = R.id.recycleView;
      HorizontalInterceptRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, only after all lookups succeeded; any other root
      // type throws ClassCastException.
      return new AppCommonItem14Binding((LinearLayout) rootView, componentDivider, includeRoot,
          binditemInclude, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
