/*
 * Binds the item_text_section layout: a LinearLayout root and one TextView with id
 * section_name_tv. The inflate overloads create the views and pass the root to bind. Bind returns
 * the binding or throws, naming the id it could not find.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

public final class ItemTextSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final TextView sectionNameTv;

  private ItemTextSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liAll,
      @NonNull TextView sectionNameTv) {
    this.rootView = rootView;
    this.liAll = liAll;
    this.sectionNameTv = sectionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view by hand, keeps the inflated root as the
    // value given to bind. The parent still provides layout params.
    View root = inflater.inflate(R.layout.item_text_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // liAll is the root itself cast to LinearLayout, so it and getRoot() refer to one view. A
      // root of another type fails here with ClassCastException before any lookup.
      LinearLayout liAll = (LinearLayout) rootView;

      // Only one child is required. A layout lacking it reaches the code after the block with id
      // equal to R.id.section_name_tv.
      id = R.id.section_name_tv;
      TextView sectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTv == null) {
        break missingId;
      }

      return new ItemTextSectionBinding((LinearLayout) rootView, liAll, sectionNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
