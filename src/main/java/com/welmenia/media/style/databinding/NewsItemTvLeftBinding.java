/*
 * Binds the news_item_tv_left resource: a LinearLayout root holding a left container, two text
 * views and a divider view. inflate builds the tree and passes its root to bind, which checks four
 * children by id and builds the holder only when all of them exist. The root is exposed twice,
 * through getRoot and through the public reAll field.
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

public final class NewsItemTvLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liLeft;

  /**
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout reAll;

  @NonNull
  public final AppCompatTextView tvNewsName;

  @NonNull
  public final AppCompatTextView tvWeek;

  @NonNull
  public final View viewLineLeft;

  private NewsItemTvLeftBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liLeft,
      @NonNull LinearLayout reAll, @NonNull AppCompatTextView tvNewsName,
      @NonNull AppCompatTextView tvWeek, @NonNull View viewLineLeft) {
    this.rootView = rootView;
    this.liLeft = liLeft;
    this.reAll = reAll;
    this.tvNewsName = tvNewsName;
    this.tvWeek = tvWeek;
    this.viewLineLeft = viewLineLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTvLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTvLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_tv_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTvLeftBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.li_left;
      LinearLayout liLeft = ViewBindings.findChildViewById(rootView, id);
      if (liLeft == null) {
        break missingId;
      }

      // reAll needs no lookup or null check because it is the root itself. The cast throws
      // ClassCastException if the given view is not a LinearLayout, before tv_news_name is even
      // checked.
      LinearLayout reAll = (LinearLayout) rootView;

      id = R.id.tv_news_name;
      AppCompatTextView tvNewsName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsName == null) {
        break missingId;
      }

      id = R.id.tv_week;
      AppCompatTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      // Kept as a plain View, so a view of any type with this id satisfies the lookup.
      View viewLineLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLineLeft == null) {
        break missingId;
      }

      return new NewsItemTvLeftBinding((LinearLayout) rootView, liLeft, reAll, tvNewsName, tvWeek,
          viewLineLeft);
    }
    // getResourceName gives the package:type/entry form, so a missing tv_week yields a message
    // ending in id/tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
