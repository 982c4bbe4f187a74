/*
 * Binds the item_image_section layout: a LinearLayout root, a CircleImageView with id section_iv
 * and a TextView with id section_name_tv. The inflate overloads create the views and pass the root
 * to bind. Bind checks each required child in a fixed order and throws, naming the first id it
 * cannot find.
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
import com.welmenia.media.imageview.CircleImageView;

public final class ItemImageSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final CircleImageView sectionIv;

  @NonNull
  public final TextView sectionNameTv;

  private ItemImageSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liAll,
      @NonNull CircleImageView sectionIv, @NonNull TextView sectionNameTv) {
    this.rootView = rootView;
    this.liAll = liAll;
    this.sectionIv = sectionIv;
    this.sectionNameTv = sectionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // liAll is the root cast to LinearLayout, not a child lookup, so the public liAll field and
      // getRoot() return the same view. This cast runs before any lookup, so a wrong root type
      // fails first with ClassCastException.
      LinearLayout liAll = (LinearLayout) rootView;

      // section_iv is checked before section_name_tv. If both are absent, the exception names
      // section_iv only.
      id = R.id.section_iv;
      CircleImageView sectionIv = ViewBindings.findChildViewById(rootView, id);
      if (sectionIv == null) {
        break missingId;
      }

      id = R.id.section_name_tv;
      TextView sectionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionNameTv == null) {
        break missingId;
      }

      return new ItemImageSectionBinding((LinearLayout) rootView, liAll, sectionIv, sectionNameTv);
    }
    // getResourceName turns the failing int id back into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
