/*
 * Binds the dialog_responsibility layout: a LinearLayoutCompat root holding a NestedScrollView and
 * three text views, tv_message, tv_sure and tv_title. The inflate overloads create the views,
 * attach them only when asked, and delegate to bind. bind finds each child by id in a fixed order
 * and builds the binding only if all four exist, throwing with the first missing name otherwise.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class DialogResponsibilityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by its own id lookup, independent of tvMessage. The binding records no relation between
   * the two views.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvSure;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogResponsibilityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView scroll, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvSure, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.scroll = scroll;
    this.tvMessage = tvMessage;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResponsibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResponsibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params, so inflate returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_responsibility, parent, false);
    // A true attachToParent requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResponsibilityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order is scroll, tv_message, tv_sure, tv_title. If scroll is missing, the exception
      // names scroll and none of the text views are searched.
      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      AppCompatTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a LinearLayoutCompat root. Any other type raises a ClassCastException here, after
      // all lookups have passed.
      return new DialogResponsibilityBinding((LinearLayoutCompat) rootView, scroll, tvMessage,
          tvSure, tvTitle);
    }
    // Reached only by a break, with id still set to the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
