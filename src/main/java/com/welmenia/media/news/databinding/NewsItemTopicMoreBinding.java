/*
 * Binds the topic "more" footer: a LinearLayoutCompat root holding a BLTextView button and a
 * divider typed only as View. inflate loads the layout unattached, adds it to the parent on
 * request, and delegates to bind. bind finds the button first and then the divider, and builds the
 * holder only when both exist.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.news.R;

public final class NewsItemTopicMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final BLTextView btnMore;

  @NonNull
  public final View componentDivider;

  private NewsItemTopicMoreBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BLTextView btnMore, @NonNull View componentDivider) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.componentDivider = componentDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemTopicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemTopicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent for layout params only. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.news_item_topic_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemTopicMoreBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup is running, so a break leaves it naming the child that was not
    // found. For example, a missing divider yields a message with the component_divider resource
    // name.
    missingId: {
      id = R.id.btn_more;
      BLTextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.component_divider;
      // The divider is typed as View, so any view class under this id satisfies the lookup.
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayoutCompat throws
      // ClassCastException only after both children are found.
      return new NewsItemTopicMoreBinding((LinearLayoutCompat) rootView, btnMore, componentDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
