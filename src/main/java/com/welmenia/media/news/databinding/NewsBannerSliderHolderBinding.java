/*
 * Binds the news_banner_slider_holder layout, a FrameLayout root with an inner FrameLayout holder.
 * inflate inflates and calls bind. bind finds holder by id and returns the pair, or throws a
 * NullPointerException naming the id when holder is absent.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.news.R;

public final class NewsBannerSliderHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout holder;

  private NewsBannerSliderHolderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout holder) {
    this.rootView = rootView;
    this.holder = holder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBannerSliderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBannerSliderHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the root takes the parent's layout params, then added with addView only
    // if asked. A null parent with attachToParent true fails at that addView.
    View root = inflater.inflate(R.layout.news_banner_slider_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBannerSliderHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holder;
      FrameLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout.
      return new NewsBannerSliderHolderBinding((FrameLayout) rootView, holder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
