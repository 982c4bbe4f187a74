/*
 * Binds the grid item layout, exposing a circular avatar image, a title text view and the root
 * RelativeLayout. bind resolves the avatar and then the title by id and stops at the first one
 * that is missing, reporting its resource name in a NullPointerException. The root is exposed
 * twice: as the private rootView returned by getRoot and as the public liOut field.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class AppCommonGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Always the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final RelativeLayout liOut;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonGridItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull RelativeLayout liOut, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.liOut = liOut;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonGridItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot report a missing id. If the root is not a
      // RelativeLayout, the cast throws ClassCastException after the avatar has been found but
      // before the title is checked.
      RelativeLayout liOut = (RelativeLayout) rootView;

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // liOut and the cast rootView are the same view, so both constructor arguments point at one
      // object.
      return new AppCommonGridItemBinding((RelativeLayout) rootView, avatar, liOut, tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
