/*
 * Binds the app_common_item_footer layout: a LinearLayout root with a divider, a FrameLayout whose
 * resource ID is rootView, and a tv_more text view. inflate loads the layout and passes the root
 * to bind. bind finds the three children in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItemFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMore;

  private AppCommonItemFooterBinding(@NonNull LinearLayout rootView_,
      @NonNull View componentDivider, @NonNull FrameLayout rootView, @NonNull TextView tvMore) {
    this.rootView_ = rootView_;
    this.componentDivider = componentDivider;
    this.rootView = rootView;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppCommonItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView1 because the parameter already holds rootView. This is the child with ID
      // rootView, not the bound root.
      FrameLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // Argument order matters: the bound root goes first and becomes rootView_, while the found
      // child becomes the public rootView.
      return new AppCommonItemFooterBinding((LinearLayout) rootView, componentDivider, rootView1,
          tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
