/*
 * Binds the titlebar_multi_tb_3 layout: inflate builds the tree, bind finds six required children
 * by ID, and the private constructor keeps them in final fields. bind looks up no logo, logo_root
 * or position child. The custom_style_view child becomes a nested TitlebarCustomStyleBinding, and
 * the search area is reached through searchBar, searchIconHint, searchText and searchViewFlipper.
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

public final class TitlebarMultiTb3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the custom_style_view child, built in bind right after that child is found
   * and before the other lookups.
   */
  @NonNull
  public final TitlebarCustomStyleBinding customStyleView;

  @NonNull
  public final FrameLayout endRoot;

  @NonNull
  public final LinearLayoutCompat searchBar;

  @NonNull
  public final AppCompatImageView searchIconHint;

  @NonNull
  public final AppCompatTextView searchText;

  @NonNull
  public final ViewFlipper searchViewFlipper;

  private TitlebarMultiTb3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitlebarCustomStyleBinding customStyleView, @NonNull FrameLayout endRoot,
      @NonNull LinearLayoutCompat searchBar, @NonNull AppCompatImageView searchIconHint,
      @NonNull AppCompatTextView searchText, @NonNull ViewFlipper searchViewFlipper) {
    this.rootView = rootView;
    this.customStyleView = customStyleView;
    this.endRoot = endRoot;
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
  public static TitlebarMultiTb3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarMultiTb3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the returned view is the layout root; the parent, when given, only
    // contributes layout params before the optional addView.
    View root = inflater.inflate(R.layout.titlebar_multi_tb_3, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarMultiTb3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // A null lookup breaks out with id still set to that child's ID, because each assignment
    // precedes its lookup; children after it are never searched.
    missingId: {
      id = R.id.custom_style_view;
      View customStyleView = ViewBindings.findChildViewById(rootView, id);
      if (customStyleView == null) {
        break missingId;
      }
      TitlebarCustomStyleBinding binding_customStyleView = TitlebarCustomStyleBinding.bind(customStyleView);

      id = R.id.end_root;
      FrameLayout endRoot = ViewBindings.findChildViewById(rootView, id);
      if (endRoot == null) {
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

      // All six lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new TitlebarMultiTb3Binding((ConstraintLayout) rootView, binding_customStyleView,
          endRoot, searchBar, searchIconHint, searchText, searchViewFlipper);
    }
    // Example: if search_viewFlipper is the only absent child, five lookups pass, the sixth
    // breaks, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
