/*
 * Gives typed access to the titlebar_multi_tb_8 layout, which has two custom style slots, two end
 * frames, a logo inside its own container, and a position image. Callers obtain it through inflate
 * or bind. bind resolves seven ids in order and either returns a complete instance or throws
 * naming the first absent id. The custom style slots are exposed as nested bindings rather than
 * plain views.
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

public final class TitlebarMultiTb8Binding implements ViewBinding {
  /**
   * Returned by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stores the result of TitlebarCustomStyleBinding.bind on the custom_style_view child, so
   * callers reach that slot's contents through this object.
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

  /**
   * Only bind calls this, once every argument has been found, so none of the fields can be null.
   */
  private TitlebarMultiTb8Binding(@NonNull ConstraintLayout rootView,
      @NonNull TitlebarCustomStyleBinding customStyleView,
      @NonNull TitlebarCustomStyleBinding customStyleView1, @NonNull FrameLayout endRoot,
      @NonNull FrameLayout endRoot1, @NonNull AppCompatImageView logo,
      @NonNull LinearLayoutCompat logoRoot, @NonNull AppCompatImageView position) {
    this.rootView = rootView;
    this.customStyleView = customStyleView;
    this.customStyleView1 = customStyleView1;
    this.endRoot = endRoot;
    this.endRoot1 = endRoot1;
    this.logo = logo;
    this.logoRoot = logoRoot;
    this.position = position;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarMultiTb8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarMultiTb8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.titlebar_multi_tb_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarMultiTb8Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.custom_style_view;
      // A miss makes findChildViewById return null, and the break jumps past the return with id
      // still set to R.id.custom_style_view.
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

      // The lookup order decides which id is reported when several views are missing: with both
      // logo and position absent, only logo is named.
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

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new TitlebarMultiTb8Binding((ConstraintLayout) rootView, binding_customStyleView,
          binding_customStyleView1, endRoot, endRoot1, logo, logoRoot, position);
    }
    // Only runs after a break, and converts that id into its package:type/entry resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
