/*
 * Builds a binding for the titlebar_multi_tb_7 layout: two nested custom style bindings, two end
 * frames, a logo group, a position image and a search button with its icon. Inflation always goes
 * through bind, which resolves the ids one after another and stops at the first missing one with
 * an exception naming it. The private constructor only stores what bind has already checked, so
 * every public field is non-null.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class TitlebarMultiTb7Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind guarantees it is a ConstraintLayout by casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object, produced by passing the view found under custom_style_view to
   * TitlebarCustomStyleBinding.bind.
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
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayoutCompat logoRoot;

  @NonNull
  public final AppCompatImageView position;

  @NonNull
  public final LinearLayoutCompat searchButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  private TitlebarMultiTb7Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitlebarCustomStyleBinding customStyleView,
      @NonNull TitlebarCustomStyleBinding customStyleView1, @NonNull FrameLayout endRoot,
      @NonNull FrameLayout endRoot1, @NonNull AppCompatImageView logo,
      @NonNull LinearLayoutCompat logoRoot, @NonNull AppCompatImageView position,
      @NonNull LinearLayoutCompat searchButton, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.customStyleView = customStyleView;
    this.customStyleView1 = customStyleView1;
    this.endRoot = endRoot;
    this.endRoot1 = endRoot1;
    this.logo = logo;
    this.logoRoot = logoRoot;
    this.position = position;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarMultiTb7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent is expected to be non-null, because it is used directly
   * for addView.
   */
  @NonNull
  public static TitlebarMultiTb7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the return value the inflated layout
    // root, whatever attachToParent says.
    View root = inflater.inflate(R.layout.titlebar_multi_tb_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarMultiTb7Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.custom_style_view;
      // The lookup searches below rootView, not rootView itself, and a null result diverts control
      // to the throw after the block.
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

      // If logo is present but logo_root is not, the break leaves id equal to R.id.logo_root, and
      // that is the name the exception reports.
      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_root;
      LinearLayoutCompat logoRoot = ViewBindings.findChildViewById(rootView, id);
      if (logoRoot == null) {
        break missingId;
      }

      id = R.id.position;
      AppCompatImageView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.search_button;
      LinearLayoutCompat searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // All nine lookups have succeeded here; the cast fails with ClassCastException if the layout
      // root is some other view type.
      return new TitlebarMultiTb7Binding((ConstraintLayout) rootView, binding_customStyleView,
          binding_customStyleView1, endRoot, endRoot1, logo, logoRoot, position, searchButton,
          searchIcon);
    }
    // Turns the numeric id left by the break into a readable resource name such as
    // package:id/search_icon, and reports it through NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
