/*
 * Binds the dialog_bottom_transparent_layout, whose only looked-up child is a RecyclerView under a
 * ConstraintLayout root. inflate builds the tree and hands it to bind. bind constructs the binding
 * once recycler_view is found, and otherwise throws a NullPointerException naming that ID. The
 * root is stored twice, in the private root field and in the public rootView field.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

/**
 * Instances come only from bind, so recyclerView, root and rootView are always set.
 */
public final class DialogBottomTransparentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the same ConstraintLayout as root, because bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private DialogBottomTransparentLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBottomTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomTransparentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_transparent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomTransparentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single required lookup, so it is the only ID the missing-view error can name.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This only casts the root, with no lookup, so it cannot cause the missing-view error. A
      // root of another type throws ClassCastException instead.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The cast root and rootView_ are one object, so getRoot and the rootView field return the
      // same view.
      return new DialogBottomTransparentLayoutBinding((ConstraintLayout) rootView, recyclerView,
          rootView_);
    }
    // This is reached only when recycler_view is missing; getResourceName gives its qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
