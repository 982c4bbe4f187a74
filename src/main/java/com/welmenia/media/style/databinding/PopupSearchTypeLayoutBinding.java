/*
 * Binds the popup_search_type_layout layout, a LinearLayout with two text views under btn_title
 * and btn_content. The inflate overloads hand the root to bind, which resolves both IDs in order
 * and throws for the first missing one. Each call returns a new binding, and no state is shared
 * between bindings.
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

public final class PopupSearchTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnTitle;

  @NonNull
  public final AppCompatTextView btnContent;

  private PopupSearchTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView btnTitle, @NonNull AppCompatTextView btnContent) {
    this.rootView = rootView;
    this.btnTitle = btnTitle;
    this.btnContent = btnContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, and adding the root to it happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_search_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, title before content, decides which ID the exception names when both are
    // absent.
    missingId: {
      id = R.id.btn_title;
      AppCompatTextView btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.btn_content;
      AppCompatTextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PopupSearchTypeLayoutBinding((LinearLayout) rootView, btnTitle, btnContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
