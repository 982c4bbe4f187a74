/*
 * Binds the center_activity_message_setting layout, a LinearLayout root holding a title bar and
 * two text views for clear-all and read-all. The inflate overloads inflate the layout and pass the
 * root to bind. bind looks up each child by id in order and either returns a complete instance or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityMessageSettingBinding implements ViewBinding {
  /**
   * Same object as the public rootView field, because bind passes the one root view for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvReadAll;

  private CenterActivityMessageSettingBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvClearAll,
      @NonNull TextView tvReadAll) {
    this.root = root;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvClearAll = tvClearAll;
    this.tvReadAll = tvReadAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CenterActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.center_activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before the lookups, so a root that is not a LinearLayout fails here first with a
      // ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_all;
      TextView tvClearAll = ViewBindings.findChildViewById(rootView, id);
      if (tvClearAll == null) {
        break missingId;
      }

      id = R.id.tv_read_all;
      TextView tvReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReadAll == null) {
        break missingId;
      }

      return new CenterActivityMessageSettingBinding((LinearLayout) rootView, rootView_, titleBar,
          tvClearAll, tvReadAll);
    }
    // For example, if tv_read_all is missing, the two earlier lookups succeed, id holds
    // R.id.tv_read_all, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
