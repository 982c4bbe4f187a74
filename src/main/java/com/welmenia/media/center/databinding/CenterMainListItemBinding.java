/*
 * Maps the center_main_list_item layout onto two AppCompatImageView and two AppCompatTextView
 * fields under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * resolves arrow, icon, sub_title and title in that order and then calls the private constructor,
 * so no instance exists unless all four are present.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterMainListItemBinding implements ViewBinding {
  /**
   * The ConstraintLayout root is held privately and exposed only through getRoot. The four child
   * views are public final fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  private CenterMainListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView arrow, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView subTitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.icon = icon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params because attachToRoot is false.
    // Attaching is done by the addView step below so that bind receives the layout root.
    View root = inflater.inflate(R.layout.center_main_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because the call has no null check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMainListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order arrow, icon, sub_title, title. If arrow is present but icon
    // and title are both missing, the block exits with id = R.id.icon, and title is never
    // searched.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sub_title;
      AppCompatTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This point is reached only with all four children found. The root must be a
      // ConstraintLayout for the cast to pass.
      return new CenterMainListItemBinding((ConstraintLayout) rootView, arrow, icon, subTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource by its full name, which ends in id/ followed by the entry
    // name, for example id/sub_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
