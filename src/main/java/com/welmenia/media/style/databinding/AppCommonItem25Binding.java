/*
 * Binds the app_common_item_25 layout, whose root is a LinearLayout, to a divider, a FrameLayout,
 * one included sub-layout and a HorizontalInterceptRecyclerView. Inflating delegates to bind. bind
 * runs four id lookups in order and constructs the binding only if all of them succeed. Otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class AppCommonItem25Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * A FrameLayout found by its own id, separate from the item_include sub-layout bound next.
   */
  @NonNull
  public final FrameLayout includeRoot;

  /**
   * Holds the nested binding of the included layout, not a View.
   */
  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  @NonNull
  public final HorizontalInterceptRecyclerView recyclerViewHot;

  /**
   * Reached only from bind, after all four lookups have returned non-null.
   */
  private AppCommonItem25Binding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull FrameLayout includeRoot, @NonNull AppCommonItemInclude4Binding itemInclude,
      @NonNull HorizontalInterceptRecyclerView recyclerViewHot) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
    this.recyclerViewHot = recyclerViewHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem25Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem25Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; addView below does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_25, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem25Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Lookup order fixes which missing view gets reported. If component_divider and include_root
    // are found but item_include is not, R.id.item_include is named and the nested bind never
    // runs.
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
      // Any exception from the nested bind propagates unchanged, before recycler_view_hot is
      // looked up.
      AppCommonItemInclude4Binding binding_itemInclude = AppCommonItemInclude4Binding.bind(itemInclude);

      id = R.id.recycler_view_hot;
      HorizontalInterceptRecyclerView recyclerViewHot = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHot == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppCommonItem25Binding((LinearLayout) rootView, componentDivider, includeRoot,
          binding_itemInclude, recyclerViewHot);
    }
    // The last id assigned is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
