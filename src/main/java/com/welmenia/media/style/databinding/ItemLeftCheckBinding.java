/*
 * Binds the item_left_check layout, a LinearLayout root holding a text view and a separate line
 * view. Inflating goes through bind, which uses the root itself as reAll and then looks up
 * tv_news_name and view_line_left in that order. The first one missing stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class ItemLeftCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout reAll;

  @NonNull
  public final AppCompatTextView tvNewsName;

  @NonNull
  public final View viewLineLeft;

  private ItemLeftCheckBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout reAll,
      @NonNull AppCompatTextView tvNewsName, @NonNull View viewLineLeft) {
    this.rootView = rootView;
    this.reAll = reAll;
    this.tvNewsName = tvNewsName;
    this.viewLineLeft = viewLineLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeftCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeftCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. The addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_left_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeftCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // reAll is the root cast, not a child lookup, so it is the same object getRoot returns. A
      // root that is not a LinearLayout throws ClassCastException before either lookup.
      LinearLayout reAll = (LinearLayout) rootView;

      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      return new ItemLeftCheckBinding((LinearLayout) rootView, reAll, tvNewsName, viewLineLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
