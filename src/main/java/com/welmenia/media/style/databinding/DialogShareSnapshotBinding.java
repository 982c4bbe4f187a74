/*
 * Binds the dialog_share_snapshot layout to typed fields: a cancel box and button, a photo, a QR
 * image, a text view, a RecyclerView, an inner snapshot container and a share container. inflate
 * builds the view tree without attaching it during inflation and passes the root to bind. bind
 * finds the eight children by id in a fixed order, casts the root to ConstraintLayout and builds
 * the instance. The first id it cannot find ends binding with a NullPointerException that carries
 * that id's resource name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.style.R;

public final class DialogShareSnapshotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat boxCancel;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RatioImageView photoView;

  @NonNull
  public final AppCompatImageView qrImageView;

  @NonNull
  public final AppCompatTextView qxTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by id among the root's children, so it is a separate ConstraintLayout from rootView even
   * though both have the same class.
   */
  @NonNull
  public final ConstraintLayout rootSnapshot;

  @NonNull
  public final LinearLayout shareRoot;

  private DialogShareSnapshotBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat boxCancel, @NonNull TextView btnCancel,
      @NonNull RatioImageView photoView, @NonNull AppCompatImageView qrImageView,
      @NonNull AppCompatTextView qxTextView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootSnapshot, @NonNull LinearLayout shareRoot) {
    this.rootView = rootView;
    this.boxCancel = boxCancel;
    this.btnCancel = btnCancel;
    this.photoView = photoView;
    this.qrImageView = qrImageView;
    this.qxTextView = qxTextView;
    this.recyclerView = recyclerView;
    this.rootSnapshot = rootSnapshot;
    this.shareRoot = shareRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_snapshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSnapshotBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error path below can name the view that is absent.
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

      // This id must resolve to a RatioImageView in this layout, while the web-image binding reads
      // its photoView id as a plain AppCompatImageView.
      id = R.id.photoView;
      RatioImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.qr_image_view;
      AppCompatImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.qx_text_view;
      AppCompatTextView qxTextView = ViewBindings.findChildViewById(rootView, id);
      if (qxTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // root_snapshot is looked up like any other child; if the layout's root element itself
      // carried this id, the lookup would not return the root.
      id = R.id.root_snapshot;
      ConstraintLayout rootSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (rootSnapshot == null) {
        break missingId;
      }

      id = R.id.share_root;
      LinearLayout shareRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareRoot == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new DialogShareSnapshotBinding((ConstraintLayout) rootView, boxCancel, btnCancel,
          photoView, qrImageView, qxTextView, recyclerView, rootSnapshot, shareRoot);
    }
    // When several views are absent, only the first in lookup order is named, since the block is
    // left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
