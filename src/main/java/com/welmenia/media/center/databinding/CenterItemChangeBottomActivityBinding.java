/*
 * Binds the center_item_change_bottom_activity layout to typed fields: a RelativeLayout root, a
 * choice icon and a name label. Inflate builds the tree and hands it to bind. Bind looks up the
 * two child views by ID and reuses the root itself as reBg. A missing child ID ends bind with a
 * NullPointerException that names it.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterItemChangeBottomActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivChoose;

  @NonNull
  public final RelativeLayout reBg;

  @NonNull
  public final AppCompatTextView tvName;

  private CenterItemChangeBottomActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivChoose, @NonNull RelativeLayout reBg,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.reBg = reBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterItemChangeBottomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterItemChangeBottomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. Parent only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.center_item_change_bottom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterItemChangeBottomActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_choose;
      AppCompatImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      // reBg is the root view, taken by cast because findChildViewById searches only children. The
      // binding therefore holds one RelativeLayout as both rootView and reBg. If the root has
      // another type, the cast throws ClassCastException instead of reporting a missing ID.
      RelativeLayout reBg = (RelativeLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CenterItemChangeBottomActivityBinding((RelativeLayout) rootView, ivChoose, reBg,
          tvName);
    }
    // Reached only after a break. If iv_choose is missing, id still holds R.id.iv_choose, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
