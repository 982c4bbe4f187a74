/*
 * Wraps the news_item_component_apply_tab layout, exposing its LinearLayoutCompat root, a
 * CommonTabLayout and a text view as final fields. inflate builds the tree and delegates to bind.
 * bind resolves the two children by id, tab layout first, and throws a NullPointerException with
 * the resource name of whichever is absent first.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.tablayout.CommonTabLayout;

public final class NewsItemComponentApplyTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonTabLayout applyTabLayout;

  @NonNull
  public final AppCompatTextView myApply;

  private NewsItemComponentApplyTabBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CommonTabLayout applyTabLayout, @NonNull AppCompatTextView myApply) {
    this.rootView = rootView;
    this.applyTabLayout = applyTabLayout;
    this.myApply = myApply;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params; attaching happens
    // below, keeping root as the returned view instead of the parent.
    View root = inflater.inflate(R.layout.news_item_component_apply_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemComponentApplyTabBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.apply_tabLayout;
      CommonTabLayout applyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (applyTabLayout == null) {
        break missingId;
      }

      id = R.id.my_apply;
      AppCompatTextView myApply = ViewBindings.findChildViewById(rootView, id);
      if (myApply == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat; any other type throws
      // ClassCastException.
      return new NewsItemComponentApplyTabBinding((LinearLayoutCompat) rootView, applyTabLayout,
          myApply);
    }
    // If only my_apply is missing, id equals R.id.my_apply here and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
