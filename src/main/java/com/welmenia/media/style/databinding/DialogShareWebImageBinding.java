/*
 * Binds the dialog_share_web_image layout to typed fields for a cancel box and button, an image, a
 * RecyclerView and a share container. inflate builds the view tree and hands its root to bind.
 * bind resolves the five children by id in order and casts the root to ConstraintLayout. A missing
 * child stops binding with a NullPointerException naming that child's resource.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class DialogShareWebImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat boxCancel;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final AppCompatImageView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareRoot;

  private DialogShareWebImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat boxCancel, @NonNull TextView btnCancel,
      @NonNull AppCompatImageView photoView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout shareRoot) {
    this.rootView = rootView;
    this.boxCancel = boxCancel;
    this.btnCancel = btnCancel;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.shareRoot = shareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareWebImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareWebImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, not the parent; attaching
    // is a separate addView call.
    View root = inflater.inflate(R.layout.dialog_share_web_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareWebImageBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it identifies the failing view when control leaves the block
    // early.
    int id;
    missingId: {
      id = R.id.box_cancel;
      LinearLayoutCompat boxCancel = ViewBindings.findChildViewById(rootView, id);
      if (boxCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Read here as an AppCompatImageView; if this layout used a subclass such as RatioImageView,
      // the assignment would still succeed.
      id = R.id.photoView;
      AppCompatImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_root;
      LinearLayout shareRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareRoot == null) {
        break missingId;
      }

      // All five children were found; the cast fails with a ClassCastException if the layout's
      // root element is not a ConstraintLayout.
      return new DialogShareWebImageBinding((ConstraintLayout) rootView, boxCancel, btnCancel,
          photoView, recyclerView, shareRoot);
    }
    // Turns the id into its package:type/entry resource name for the message instead of the bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
