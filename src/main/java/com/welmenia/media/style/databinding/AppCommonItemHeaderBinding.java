/*
 * Binds the app_common_item_header layout: a LinearLayout root with a FrameLayout child whose ID
 * is rootView and two text views, tv_more and tv_title. inflate loads the layout and passes the
 * root to bind. bind looks up the three children in order and fails with a NullPointerException
 * naming the first missing ID.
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

public final class AppCommonItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Child FrameLayout found by the ID rootView. It is not the view getRoot returns, which is kept
   * in rootView_.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private AppCommonItemHeaderBinding(@NonNull LinearLayout rootView_,
      @NonNull FrameLayout rootView, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AppCommonItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The rootView ID is searched for only below the bound root, so a layout whose outer view
      // carries that ID would not satisfy this lookup and would fail here.
      id = R.id.rootView;
      FrameLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is the parameter here and becomes rootView_, while rootView1 becomes the public
      // rootView field.
      return new AppCommonItemHeaderBinding((LinearLayout) rootView, rootView1, tvMore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
