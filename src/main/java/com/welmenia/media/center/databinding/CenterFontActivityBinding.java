/*
 * Binds the center_font_activity screen: a LinearLayout root with a title bar, three
 * ConstraintLayout rows and four status text views. The inflate overloads produce the tree and
 * hand it to bind, which can also be used on a root inflated elsewhere. bind resolves all eight
 * children once, in a fixed order, and refuses to build the object if any is absent, so each
 * public field of a returned instance is non-null and needs no further lookup.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterFontActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFontFzlanting;

  @NonNull
  public final ConstraintLayout clFontFzys;

  @NonNull
  public final ConstraintLayout clFontScale;

  @NonNull
  public final AppCompatTextView fontFzlantingStatus;

  @NonNull
  public final AppCompatTextView fontFzysStatus;

  @NonNull
  public final AppCompatTextView fontSerifStatus;

  @NonNull
  public final AppCompatTextView fontSystemStatus;

  @NonNull
  public final TitleBar titleBar;

  private CenterFontActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFontFzlanting, @NonNull ConstraintLayout clFontFzys,
      @NonNull ConstraintLayout clFontScale, @NonNull AppCompatTextView fontFzlantingStatus,
      @NonNull AppCompatTextView fontFzysStatus, @NonNull AppCompatTextView fontSerifStatus,
      @NonNull AppCompatTextView fontSystemStatus, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clFontFzlanting = clFontFzlanting;
    this.clFontFzys = clFontFzys;
    this.clFontScale = clFontScale;
    this.fontFzlantingStatus = fontFzlantingStatus;
    this.fontFzysStatus = fontFzysStatus;
    this.fontSerifStatus = fontSerifStatus;
    this.fontSystemStatus = fontSystemStatus;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFontActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFontActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root rather than the parent;
    // parent.addView then runs only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.center_font_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterFontActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path while id still
    // names the view that was not found.
    missingId: {
      id = R.id.cl_font_fzlanting;
      ConstraintLayout clFontFzlanting = ViewBindings.findChildViewById(rootView, id);
      if (clFontFzlanting == null) {
        break missingId;
      }

      id = R.id.cl_font_fzys;
      ConstraintLayout clFontFzys = ViewBindings.findChildViewById(rootView, id);
      if (clFontFzys == null) {
        break missingId;
      }

      id = R.id.cl_font_scale;
      ConstraintLayout clFontScale = ViewBindings.findChildViewById(rootView, id);
      if (clFontScale == null) {
        break missingId;
      }

      id = R.id.font_fzlanting_status;
      AppCompatTextView fontFzlantingStatus = ViewBindings.findChildViewById(rootView, id);
      if (fontFzlantingStatus == null) {
        break missingId;
      }

      id = R.id.font_fzys_status;
      AppCompatTextView fontFzysStatus = ViewBindings.findChildViewById(rootView, id);
      if (fontFzysStatus == null) {
        break missingId;
      }

      id = R.id.font_serif_status;
      AppCompatTextView fontSerifStatus = ViewBindings.findChildViewById(rootView, id);
      if (fontSerifStatus == null) {
        break missingId;
      }

      id = R.id.font_system_status;
      AppCompatTextView fontSystemStatus = ViewBindings.findChildViewById(rootView, id);
      if (fontSystemStatus == null) {
        break missingId;
      }

      // titleBar is searched last, so it is reported only when all seven earlier children are
      // present.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new CenterFontActivityBinding((LinearLayout) rootView, clFontFzlanting, clFontFzys,
          clFontScale, fontFzlantingStatus, fontFzysStatus, fontSerifStatus, fontSystemStatus,
          titleBar);
    }
    // Resolving the name keeps the message readable: a missing font_serif_status yields the prefix
    // followed by its package:id/font_serif_status name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
