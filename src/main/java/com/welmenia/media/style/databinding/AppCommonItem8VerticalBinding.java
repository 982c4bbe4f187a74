/*
 * Binds the app_common_item_8_vertical layout to the same four members as the horizontal item
 * binding, except that the list is held as a plain RecyclerView. inflate loads the layout and
 * hands the root to bind, which looks up every child in a fixed order and builds the binding only
 * when all are present. A missing child stops the lookup and raises a NullPointerException
 * carrying that child's resource name.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItem8VerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Typed as a plain RecyclerView. findChildViewById casts to this type, so a view of another
   * class under cus_RecycleView fails with ClassCastException at the assignment.
   */
  @NonNull
  public final RecyclerView cusRecycleView;

  @NonNull
  public final FrameLayout includeRoot;

  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  private AppCommonItem8VerticalBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull RecyclerView cusRecycleView,
      @NonNull FrameLayout includeRoot, @NonNull AppCommonItemInclude4Binding itemInclude) {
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
  public static AppCommonItem8VerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the returned root
    // carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem8VerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_8_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem8VerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.cus_RecycleView;
      RecyclerView cusRecycleView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout's root is a LinearLayout, matching the type getRoot returns.
      return new AppCommonItem8VerticalBinding((LinearLayout) rootView, componentDivider,
          cusRecycleView, includeRoot, binditemInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
