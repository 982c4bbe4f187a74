/*
 * Gives typed access to the four views of the plain tab item layout, which inflate places directly
 * inside a caller-supplied parent before bind resolves them by ID. bind checks divider, icon,
 * rootView and title in that order and throws on the first one absent, so a returned binding has
 * no null field.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.main.R;

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private MainTabItemBinding(@NonNull View root, @NonNull View divider,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.divider = divider;
    this.icon = icon;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.main_tab_item, parent);
    // The parent receives the inflated views, so it is both the search root and the value later
    // returned by getRoot.
    return bind(parent);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Stored in local rootView_ because the parameter already uses the name rootView.
      id = R.id.rootView;
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainTabItemBinding(rootView, divider, icon, rootView_, title);
    }
    // id is left at the lookup that failed, so getResourceName turns it into the readable resource
    // name placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
