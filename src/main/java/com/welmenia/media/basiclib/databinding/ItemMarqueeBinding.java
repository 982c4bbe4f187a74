/*
 * Binds the item_marquee layout, a HorizontalScrollView root holding one AppCompatTextView with id
 * tv_marquee. The inflate overloads create the view and defer to bind, which returns the binding
 * or throws naming the missing id.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

public final class ItemMarqueeBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final AppCompatTextView tvMarquee;

  private ItemMarqueeBinding(@NonNull HorizontalScrollView rootView,
      @NonNull AppCompatTextView tvMarquee) {
    this.rootView = rootView;
    this.tvMarquee = tvMarquee;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without being attached so that bind receives the layout's own root. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarqueeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Id is recorded before the lookup so that the error path after the block can name
      // tv_marquee if the text view is absent.
      id = R.id.tv_marquee;
      AppCompatTextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      // The root is cast to HorizontalScrollView only after the child is found.
      return new ItemMarqueeBinding((HorizontalScrollView) rootView, tvMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
