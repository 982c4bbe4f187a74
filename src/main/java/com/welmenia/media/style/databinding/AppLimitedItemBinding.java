/*
 * Binds the views of the app_limited_item layout to typed fields: a frame, an included item with
 * its own nested binding, and a RecyclerView. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by ID. It returns a binding only when all of them are found,
 * and otherwise throws an exception naming the first ID it could not find. Callers reach views
 * through the binding's fields instead of repeating lookups.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppLimitedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout includeRoot;

  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  @NonNull
  public final RecyclerView recycleView;

  private AppLimitedItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout includeRoot, @NonNull AppCommonItemInclude4Binding itemInclude,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLimitedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLimitedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, but attaching
    // is left to the next step so that attachToParent alone decides it.
    View root = inflater.inflate(R.layout.app_limited_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLimitedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported by name.
    int id;
    missingId: {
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
      // The nested binding is built as soon as its view is found, so a view missing inside the
      // include makes that bind throw before recycleView is looked up.
      AppCommonItemInclude4Binding binditemInclude = AppCommonItemInclude4Binding.bind(itemInclude);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat; a root of any other type
      // throws ClassCastException here.
      return new AppLimitedItemBinding((LinearLayoutCompat) rootView, includeRoot,
          binditemInclude, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
