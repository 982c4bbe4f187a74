/*
 * Binds the views of the round-image tab item layout so callers reach them as typed fields instead
 * of repeated lookups. inflate adds the layout's views straight into a caller-given parent, then
 * hands that parent to bind. bind resolves seven child views by ID in a fixed order and builds the
 * holder only when all of them are present. The parent, not a separately inflated view, becomes
 * the root that getRoot returns.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.main.R;

public final class MainRoundImageTabItemBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final BLFrameLayout blCircle;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flBlock;

  @NonNull
  public final CircleImageView icon;

  @NonNull
  public final FrameLayout iconRoot;

  /**
   * A child FrameLayout whose ID is rootView; it is distinct from the root returned by getRoot,
   * which is the view passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  private MainRoundImageTabItemBinding(@NonNull View root, @NonNull BLFrameLayout blCircle,
      @NonNull View divider, @NonNull FrameLayout flBlock, @NonNull CircleImageView icon,
      @NonNull FrameLayout iconRoot, @NonNull FrameLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.blCircle = blCircle;
    this.divider = divider;
    this.flBlock = flBlock;
    this.icon = icon;
    this.iconRoot = iconRoot;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MainRoundImageTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check makes a null parent fail at once with the message "parent"; the layout is
    // inflated into this parent, so there is no other root to fall back on.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the new views to it, so bind must
    // search the parent itself.
    inflater.inflate(R.layout.main_round_image_tab_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MainRoundImageTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bl_circle;
      BLFrameLayout blCircle = ViewBindings.findChildViewById(rootView, id);
      if (blCircle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_block;
      FrameLayout flBlock = ViewBindings.findChildViewById(rootView, id);
      if (flBlock == null) {
        break missingId;
      }

      id = R.id.icon;
      CircleImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_root;
      FrameLayout iconRoot = ViewBindings.findChildViewById(rootView, id);
      if (iconRoot == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Kept in local rootView_ because the parameter already uses the name rootView.
      FrameLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainRoundImageTabItemBinding(rootView, blCircle, divider, flBlock, icon, iconRoot,
          rootView_, title);
    }
    // Reached only by a break, so id still holds the first ID whose view was not found; for
    // example, if bl_circle resolves but divider does not, the message names the divider resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
