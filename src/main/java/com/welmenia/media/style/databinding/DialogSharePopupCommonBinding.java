/*
 * Binds the dialog_share_popup_common layout: a ConstraintLayout root with two RecyclerViews and a
 * cancel area made of a LinearLayoutCompat box and a cancel text view. Either inflate overload
 * creates the tree, attaches it to the parent on request, and passes the root to bind. bind
 * resolves the four children in a fixed order and throws with the resource name of the first one
 * missing.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class DialogSharePopupCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * boxCancel and btnCancel are located independently by id, so both ids must exist even if one
   * sits inside the other in the layout.
   */
  @NonNull
  public final LinearLayoutCompat boxCancel;

  @NonNull
  public final TextView btnCancel;

  /**
   * bind attaches nothing to either list, and both RecyclerViews are returned exactly as inflated.
   */
  @NonNull
  public final RecyclerView commonRecyclerView;

  @NonNull
  public final RecyclerView shieldRecyclerView;

  private DialogSharePopupCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat boxCancel, @NonNull TextView btnCancel,
      @NonNull RecyclerView commonRecyclerView, @NonNull RecyclerView shieldRecyclerView) {
    this.rootView = rootView;
    this.boxCancel = boxCancel;
    this.btnCancel = btnCancel;
    this.commonRecyclerView = commonRecyclerView;
    this.shieldRecyclerView = shieldRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSharePopupCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePopupCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.dialog_share_popup_common, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePopupCommonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is box_cancel, btn_cancel, common_recyclerView, shield_recyclerView. With
      // the first three found and shield_recyclerView absent, id = R.id.shield_recyclerView when
      // the block exits.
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

      id = R.id.common_recyclerView;
      RecyclerView commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commonRecyclerView == null) {
        break missingId;
      }

      id = R.id.shield_recyclerView;
      RecyclerView shieldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shieldRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Otherwise the cast throws a ClassCastException once
      // all four children are found.
      return new DialogSharePopupCommonBinding((ConstraintLayout) rootView, boxCancel, btnCancel,
          commonRecyclerView, shieldRecyclerView);
    }
    // Entered only through a break, and it turns the id of the missing child into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
