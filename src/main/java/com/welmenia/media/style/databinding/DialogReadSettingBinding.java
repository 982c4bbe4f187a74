/*
 * Binds the dialog_read_setting layout: a LinearLayout root with a title and three text views for
 * small, normal and big. The root doubles as the readSettingLlMenu field. inflate creates the
 * tree, attaches it on request, and passes the root to bind. bind looks up the four text views by
 * id and throws naming the first one absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class DialogReadSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView. It is not searched by id, so it cannot be the view named in
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout readSettingLlMenu;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvTitle;

  private DialogReadSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readSettingLlMenu, @NonNull TextView tvBig,
      @NonNull TextView tvNormal, @NonNull TextView tvSmall, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.readSettingLlMenu = readSettingLlMenu;
    this.tvBig = tvBig;
    this.tvNormal = tvNormal;
    this.tvSmall = tvSmall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root that bind casts below, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a LinearLayout throws a
      // ClassCastException before any child is checked.
      LinearLayout readSettingLlMenu = (LinearLayout) rootView;

      // Checked in the order big, normal, small, title. For example, if tv_big and tv_normal exist
      // but tv_small does not, id = R.id.tv_small at the break, and tv_title is not searched.
      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and readSettingLlMenu both receive the same root object.
      return new DialogReadSettingBinding((LinearLayout) rootView, readSettingLlMenu, tvBig,
          tvNormal, tvSmall, tvTitle);
    }
    // Only a break reaches here, so id is the first text view the search could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
