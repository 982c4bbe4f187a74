/*
 * Binds the required children of a compact item whose root is a LinearLayout: a divider, a tag
 * container and a rounded image. inflate creates the tree and hands it to bind, which looks up
 * each child and constructs the binding once all are found, or throws naming the id that was
 * absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem11Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Typed as BLFrameLayout. The found view is cast on assignment, so a layout that uses another
   * class for fl_tag fails with ClassCastException.
   */
  @NonNull
  public final BLFrameLayout flTag;

  @NonNull
  public final RoundCornerImageView ivNews;

  private AppCommonItem11Binding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull BLFrameLayout flTag, @NonNull RoundCornerImageView ivNews) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.flTag = flTag;
    this.ivNews = ivNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives only layout params to the inflater. When attachToParent is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static AppCommonItem11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No include views are bound here, so any failure names an id from this layout itself.
   */
  @NonNull
  public static AppCommonItem11Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.fl_tag;
      BLFrameLayout flTag = ViewBindings.findChildViewById(rootView, id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.iv_news;
      RoundCornerImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new AppCommonItem11Binding((LinearLayout) rootView, componentDivider, flTag, ivNews);
    }
    // If component_divider and fl_tag exist but iv_news is absent, id is R.id.iv_news and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
