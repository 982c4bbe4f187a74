/*
 * Binds the titlebar_multi_tb_4 layout: inflate builds the tree, and bind finds six required
 * children by ID for the private constructor to store. bind looks up no custom_style_view or
 * end_root child, so every field here is a plain view. It adds a mine image alongside the logo,
 * position and search controls.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class TitlebarMultiTb4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayoutCompat logoRoot;

  /**
   * Checked third in bind, after logo_root and before position.
   */
  @NonNull
  public final AppCompatImageView mine;

  @NonNull
  public final AppCompatImageView position;

  @NonNull
  public final LinearLayoutCompat searchButton;

  @NonNull
  public final AppCompatImageView searchIcon;

  private TitlebarMultiTb4Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logo, @NonNull LinearLayoutCompat logoRoot,
      @NonNull AppCompatImageView mine, @NonNull AppCompatImageView position,
      @NonNull LinearLayoutCompat searchButton, @NonNull AppCompatImageView searchIcon) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoRoot = logoRoot;
    this.mine = mine;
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
  public static TitlebarMultiTb4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarMultiTb4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a given parent still shapes its layout
    // params before the optional manual addView.
    View root = inflater.inflate(R.layout.titlebar_multi_tb_4, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarMultiTb4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // With no nested binding to build, every check here is a plain lookup, and a null result
    // breaks out with id naming that child.
    missingId: {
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

      id = R.id.mine;
      AppCompatImageView mine = ViewBindings.findChildViewById(rootView, id);
      if (mine == null) {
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

      // All six children were found; the cast needs a ConstraintLayout root.
      return new TitlebarMultiTb4Binding((ConstraintLayout) rootView, logo, logoRoot, mine,
          position, searchButton, searchIcon);
    }
    // Example: with logo present but logo_root absent, the second lookup breaks, so the message
    // names logo_root and no later child is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
