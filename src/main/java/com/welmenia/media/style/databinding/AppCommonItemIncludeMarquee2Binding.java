/*
 * Inflates or wraps a layout whose root is a RelativeLayout with one required text child, and
 * holds both as final fields. Both inflate overloads end in bind. A layout that lacks the title
 * child therefore fails with a NullPointerException naming the missing id, so no binding with a
 * null field is ever returned.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItemIncludeMarquee2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root view. bind casts the root once and passes it for both rootView and
   * this field, so layout changes made through either reference act on the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout reSingle;

  @NonNull
  public final TextView tvNewsTitle;

  private AppCommonItemIncludeMarquee2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout reSingle, @NonNull TextView tvNewsTitle) {
    this.rootView = rootView;
    this.reSingle = reSingle;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemIncludeMarquee2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout params for the root from its parent.
    // Use the three-argument form when the view will go into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemIncludeMarquee2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater uses parent only to build layout params and
    // returns the inflated root. Attaching is done separately below, which keeps root as the view
    // that bind expects and not the parent.
    View root = inflater.inflate(R.layout.app_common_item_include_marquee_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemIncludeMarquee2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    RelativeLayout reSingle = (RelativeLayout) rootView;

    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing resource,
    // which skips the return. Control can only fall past the block through a break, so it always
    // ends in the throw below.
    missingId: {
      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonItemIncludeMarquee2Binding((RelativeLayout) rootView, reSingle,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
