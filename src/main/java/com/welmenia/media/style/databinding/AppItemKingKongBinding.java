/*
 * Binds app_item_king_kong, a LinearLayout root holding a divider, two FrameLayouts and an
 * included layout. inflate builds the tree and passes it to bind, which resolves
 * component_divider, include_root, item_include and rec_container in that order and throws naming
 * the first one missing. The view found under item_include is not stored directly: it is wrapped
 * by AppCommonItemInclude4Binding.bind and kept as the nested binding itemInclude, through which
 * that layout's own views are reached.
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

public final class AppItemKingKongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final FrameLayout includeRoot;

  /**
   * This is the nested binding of the view with id item_include, separate from includeRoot, which
   * is a FrameLayout found under its own id.
   */
  @NonNull
  public final AppCommonItemInclude4Binding itemInclude;

  @NonNull
  public final FrameLayout recContainer;

  private AppItemKingKongBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull FrameLayout includeRoot, @NonNull AppCommonItemInclude4Binding itemInclude,
      @NonNull FrameLayout recContainer) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.includeRoot = includeRoot;
    this.itemInclude = itemInclude;
    this.recContainer = recContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemKingKongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemKingKongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.app_item_king_kong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemKingKongBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is assigned before each lookup, so a break leaves it on the first view not found, for
    // example R.id.rec_container when only that FrameLayout is absent.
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
      // The include is bound right after its null check; only the resulting binding, not the raw
      // view, reaches the constructor.
      AppCommonItemInclude4Binding binding_itemInclude = AppCommonItemInclude4Binding.bind(itemInclude);

      id = R.id.rec_container;
      FrameLayout recContainer = ViewBindings.findChildViewById(rootView, id);
      if (recContainer == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new AppItemKingKongBinding((LinearLayout) rootView, componentDivider, includeRoot,
          binding_itemInclude, recContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
