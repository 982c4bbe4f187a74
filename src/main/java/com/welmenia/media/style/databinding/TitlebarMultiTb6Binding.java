/*
 * Wraps the titlebar_multi_tb_6 layout in an object whose final fields hold its child views, so
 * callers look each view up only once. Both inflate overloads end in bind, which checks every
 * required id in a fixed order and throws on the first one that is absent. A returned instance
 * therefore never holds a null field. The two custom style slots are stored as nested
 * TitlebarCustomStyleBinding objects rather than raw views.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class TitlebarMultiTb6Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the view with id custom_style_view, not the view itself;
   * customStyleView1 follows the same rule for custom_style_view_1.
   */
  @NonNull
  public final TitlebarCustomStyleBinding customStyleView;

  @NonNull
  public final TitlebarCustomStyleBinding customStyleView1;

  @NonNull
  public final FrameLayout endRoot;

  @NonNull
  public final FrameLayout endRoot1;

  @NonNull
  public final LinearLayoutCompat searchBar;

  @NonNull
  public final AppCompatImageView searchIconHint;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final ViewFlipper searchViewFlipper;

  /**
   * Private, so instances come only from bind, after all eight lookups have succeeded.
   */
  private TitlebarMultiTb6Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitlebarCustomStyleBinding customStyleView,
      @NonNull TitlebarCustomStyleBinding customStyleView1, @NonNull FrameLayout endRoot,
      @NonNull FrameLayout endRoot1, @NonNull LinearLayoutCompat searchBar,
      @NonNull AppCompatImageView searchIconHint, @NonNull AppCompatTextView searchText,
      @NonNull ViewFlipper searchViewFlipper) {
    this.rootView = rootView;
    this.customStyleView = customStyleView;
    this.customStyleView1 = customStyleView1;
    this.endRoot = endRoot;
    this.endRoot1 = endRoot1;
    this.searchBar = searchBar;
    this.searchIconHint = searchIconHint;
    this.searchText = searchText;
    this.searchViewFlipper = searchViewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarMultiTb6Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarMultiTb6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params. The
    // explicit addView below does any attaching, and the view returned here is the layout root,
    // not the parent.
    View root = inflater.inflate(R.layout.titlebar_multi_tb_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarMultiTb6Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.custom_style_view;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has this id.
      View customStyleView = ViewBindings.findChildViewById(rootView, id);
      if (customStyleView == null) {
        break missingId;
      }
      TitlebarCustomStyleBinding binding_customStyleView = TitlebarCustomStyleBinding.bind(customStyleView);

      id = R.id.custom_style_view_1;
      View customStyleView1 = ViewBindings.findChildViewById(rootView, id);
      if (customStyleView1 == null) {
        break missingId;
      }
      TitlebarCustomStyleBinding binding_customStyleView1 = TitlebarCustomStyleBinding.bind(customStyleView1);

      id = R.id.end_root;
      FrameLayout endRoot = ViewBindings.findChildViewById(rootView, id);
      if (endRoot == null) {
        break missingId;
      }

      id = R.id.end_root_1;
      FrameLayout endRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (endRoot1 == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayoutCompat searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_icon_hint;
      AppCompatImageView searchIconHint = ViewBindings.findChildViewById(rootView, id);
      if (searchIconHint == null) {
        break missingId;
      }

      id = R.id.search_text;
      AppCompatTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_viewFlipper;
      ViewFlipper searchViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (searchViewFlipper == null) {
        break missingId;
      }

      // Reaching this line means every lookup returned a view; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new TitlebarMultiTb6Binding((ConstraintLayout) rootView, binding_customStyleView,
          binding_customStyleView1, endRoot, endRoot1, searchBar, searchIconHint, searchText,
          searchViewFlipper);
    }
    // Reached only through a break, so id still holds the last id assigned. For example, if
    // search_text is absent, getResourceName gives its package:type/entry name and the message
    // ends in id/search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
