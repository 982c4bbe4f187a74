/*
 * Binds the view_marquee layout, whose root is itself a MarqueeTextView with no required children.
 * The inflate overloads create the view and pass it to bind, which only casts the root and wraps
 * it.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welmenia.media.basiclib.R;
import com.welmenia.media.widget.marqueeLayout.MarqueeTextView;

public final class ViewMarqueeBinding implements ViewBinding {
  @NonNull
  private final MarqueeTextView rootView;

  /**
   * marqueeText and rootView hold the same object, so this field and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final MarqueeTextView marqueeText;

  private ViewMarqueeBinding(@NonNull MarqueeTextView rootView,
      @NonNull MarqueeTextView marqueeText) {
    this.rootView = rootView;
    this.marqueeText = marqueeText;
  }

  @Override
  @NonNull
  public MarqueeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarqueeBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail, so this check is the only guard against a null root
    // and reports it by the parameter's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MarqueeTextView raises ClassCastException here; bind has no missing-id
    // path.
    MarqueeTextView marqueeText = (MarqueeTextView) rootView;

    return new ViewMarqueeBinding((MarqueeTextView) rootView, marqueeText);
  }
}
