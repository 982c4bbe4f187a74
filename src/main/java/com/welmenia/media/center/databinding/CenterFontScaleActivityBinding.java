/*
 * Binds the center_font_scale_activity screen: a ConstraintLayout root with a title bar, a
 * ConstraintRadioGroup, three radio buttons, a preview text and a save button. Callers create it
 * through the inflate overloads or wrap an existing root with bind. bind resolves the seven
 * children in one pass and throws on the first gap. The radio buttons are found by searching from
 * the root, not from the group, so they are located wherever they sit in the tree.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.ConstraintRadioGroup;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterFontScaleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton btnLarge;

  @NonNull
  public final AppCompatRadioButton btnNormal;

  @NonNull
  public final AppCompatRadioButton btnOversize;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final ConstraintRadioGroup rgFontScale;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvPreview;

  private CenterFontScaleActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton btnLarge, @NonNull AppCompatRadioButton btnNormal,
      @NonNull AppCompatRadioButton btnOversize, @NonNull AppCompatButton btnSave,
      @NonNull ConstraintRadioGroup rgFontScale, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvPreview) {
    this.rootView = rootView;
    this.btnLarge = btnLarge;
    this.btnNormal = btnNormal;
    this.btnOversize = btnOversize;
    this.btnSave = btnSave;
    this.rgFontScale = rgFontScale;
    this.titleBar = titleBar;
    this.tvPreview = tvPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFontScaleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFontScaleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects; the add to the
    // parent, if requested, follows.
    View root = inflater.inflate(R.layout.center_font_scale_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterFontScaleActivityBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order btn_large, btn_normal, btn_oversize, btn_save, rg_font_scale,
    // titleBar, tv_preview. For example, if both btn_save and tv_preview are absent, the exception
    // names btn_save and tv_preview is never searched.
    missingId: {
      id = R.id.btn_large;
      AppCompatRadioButton btnLarge = ViewBindings.findChildViewById(rootView, id);
      if (btnLarge == null) {
        break missingId;
      }

      id = R.id.btn_normal;
      AppCompatRadioButton btnNormal = ViewBindings.findChildViewById(rootView, id);
      if (btnNormal == null) {
        break missingId;
      }

      id = R.id.btn_oversize;
      AppCompatRadioButton btnOversize = ViewBindings.findChildViewById(rootView, id);
      if (btnOversize == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rg_font_scale;
      // Typed as ConstraintRadioGroup; if the view with this id is of another class, the implicit
      // cast of the findChildViewById result throws ClassCastException.
      ConstraintRadioGroup rgFontScale = ViewBindings.findChildViewById(rootView, id);
      if (rgFontScale == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      AppCompatTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      // Reached only when none of the seven lookups returned null; the cast assumes a
      // ConstraintLayout root.
      return new CenterFontScaleActivityBinding((ConstraintLayout) rootView, btnLarge, btnNormal,
          btnOversize, btnSave, rgFontScale, titleBar, tvPreview);
    }
    // The resource name, not the raw integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
