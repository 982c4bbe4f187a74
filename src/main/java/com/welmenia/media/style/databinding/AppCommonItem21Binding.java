/*
 * Binds a LinearLayoutCompat-rooted item layout holding a Banner and a divider view, via inflate
 * overloads that end in bind. bind checks banner first, then component_divider, and throws naming
 * whichever id is absent first.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.youth.banner.Banner;

public final class AppCommonItem21Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final View componentDivider;

  private AppCommonItem21Binding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
      @NonNull View componentDivider) {
    this.rootView = rootView;
    this.banner = banner;
    this.componentDivider = componentDivider;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem21Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; attaching, when asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_21, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem21Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.banner;
      // bind only finds and casts the Banner and configures nothing on it.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat.
      return new AppCommonItem21Binding((LinearLayoutCompat) rootView, banner, componentDivider);
    }
    // With banner present and component_divider absent, the message ends in :id/component_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
