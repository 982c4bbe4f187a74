/*
 * Binds the dialog_change_bottom_menu layout: a close image, a RecyclerView and a message text
 * under a LinearLayoutCompat root. inflate builds the tree and hands the root to bind. bind
 * resolves the three children by ID in order and returns a populated instance, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

/**
 * Unlike the ConstraintLayout-rooted bindings, this root is a LinearLayoutCompat, and getRoot
 * returns that type.
 */
public final class DialogChangeBottomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This is looked up under the ID recycleView, exactly as spelled, so the layout must use that
   * same ID.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvMessage;

  private DialogChangeBottomMenuBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recycleView = recycleView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so that bind always sees the layout root. When
    // attachToParent is true, the root is added to parent manually, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_change_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeBottomMenuBinding bind(@NonNull View rootView) {
    // The order is iv_close, recycleView, tv_message; the first missing one stops the search, and
    // id keeps its value for the error.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root. A layout whose root is some other type throws
      // ClassCastException even when all children are found.
      return new DialogChangeBottomMenuBinding((LinearLayoutCompat) rootView, ivClose, recycleView,
          tvMessage);
    }
    // For example, if recycleView is absent, tv_message is never looked up and the message ends
    // with the recycleView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
