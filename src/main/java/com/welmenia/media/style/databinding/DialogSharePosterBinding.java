/*
 * Holds typed references to the views of the dialog_share_poster layout so callers can reach them
 * without their own lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up fifteen child views by id in a fixed order and creates an instance only when every
 * one is found. Otherwise it throws a NullPointerException naming the first id it could not find.
 * The root is kept privately and returned by getRoot, and every field is final, set once by the
 * private constructor.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.imageview.RatioImageView;
import com.welmenia.media.style.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; the public view fields cannot be reassigned after construction.
 */
public final class DialogSharePosterBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; it is private and
   * reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat boxCancel;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final BLConstraintLayout clBottom;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flQrcode;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final AppCompatImageView ivLauncher;

  @NonNull
  public final AppCompatImageView ivQrcode;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout shareRoot;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvQrcode1;

  @NonNull
  public final AppCompatTextView tvQrcode2;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind (directly or through inflate), which checks each
   * argument for null before calling it.
   */
  private DialogSharePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat boxCancel, @NonNull TextView btnCancel,
      @NonNull BLConstraintLayout clBottom, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flQrcode, @NonNull RatioImageView image,
      @NonNull AppCompatImageView ivLauncher, @NonNull AppCompatImageView ivQrcode,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout shareRoot,
      @NonNull AppCompatTextView tvAppName, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvQrcode1, @NonNull AppCompatTextView tvQrcode2,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.boxCancel = boxCancel;
    this.btnCancel = btnCancel;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.flQrcode = flQrcode;
    this.image = image;
    this.ivLauncher = ivLauncher;
    this.ivQrcode = ivQrcode;
    this.recyclerView = recyclerView;
    this.shareRoot = shareRoot;
    this.tvAppName = tvAppName;
    this.tvDesc = tvDesc;
    this.tvQrcode1 = tvQrcode1;
    this.tvQrcode2 = tvQrcode2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view that was passed to bind, with no new lookup.
    return rootView;
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached
    // anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent still
    // supplies the root's LayoutParams, and attaching is done separately below, so inflate returns
    // the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_share_poster, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when the block is left early it still holds the id of the
    // view that was not found.
    int id;
    // The labeled block lets each failed lookup jump to the error code with one break instead of
    // nested ifs; reaching the end of the block means all fifteen views exist.
    missingId: {
      // Lookups run in this fixed order, so if several ids are absent only the first of them is
      // reported.
      id = R.id.box_cancel;
      // findChildViewById returns null when no view under the root has this id. The result is
      // assigned without a class check, so a view of another class under this id fails with a
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat boxCancel = ViewBindings.findChildViewById(rootView, id);
      if (boxCancel == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      BLConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_qrcode;
      FrameLayout flQrcode = ViewBindings.findChildViewById(rootView, id);
      if (flQrcode == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      AppCompatImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      AppCompatImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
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

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_1;
      AppCompatTextView tvQrcode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode1 == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_2;
      AppCompatTextView tvQrcode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root class
      // fails here with a ClassCastException.
      return new DialogSharePosterBinding((ConstraintLayout) rootView, boxCancel, btnCancel,
          clBottom, clContent, flQrcode, image, ivLauncher, ivQrcode, recyclerView, shareRoot,
          tvAppName, tvDesc, tvQrcode1, tvQrcode2, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message says which element of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
