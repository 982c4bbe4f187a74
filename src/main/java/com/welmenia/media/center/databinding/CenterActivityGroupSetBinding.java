/*
 * Holds typed references to the views of the center_activity_group_set layout: a title bar, two
 * ConstraintLayout sections, an EditText, exit, modify and save buttons, text labels and two
 * dividers. Callers can get an instance from either inflate overload, which inflates the layout
 * and then calls bind, or they can pass an already inflated root straight to bind. bind finds
 * every view by id before the private constructor runs, so every public field of a returned
 * instance is non-null.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityGroupSetBinding implements ViewBinding {
  /**
   * This is the layout's root and is what getRoot returns. bind casts the passed view to
   * LinearLayout only after all lookups succeed, so a root of another type fails with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLTextView btnExitGroup;

  @NonNull
  public final TextView btnModifyGroup;

  @NonNull
  public final TextView btnSaveGroup;

  @NonNull
  public final ConstraintLayout clAddGroup;

  @NonNull
  public final ConstraintLayout clModifyGroup;

  @NonNull
  public final EditText etGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final TextView tvGroupTitle1;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewDivider1;

  /**
   * The constructor is private, so only bind creates instances, and it does so only after checking
   * every argument for null.
   */
  private CenterActivityGroupSetBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView btnExitGroup, @NonNull TextView btnModifyGroup,
      @NonNull TextView btnSaveGroup, @NonNull ConstraintLayout clAddGroup,
      @NonNull ConstraintLayout clModifyGroup, @NonNull EditText etGroup,
      @NonNull TitleBar titleBar, @NonNull TextView tvGroup, @NonNull TextView tvGroupTitle,
      @NonNull TextView tvGroupTitle1, @NonNull View viewDivider, @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.btnExitGroup = btnExitGroup;
    this.btnModifyGroup = btnModifyGroup;
    this.btnSaveGroup = btnSaveGroup;
    this.clAddGroup = clAddGroup;
    this.clModifyGroup = clModifyGroup;
    this.etGroup = etGroup;
    this.titleBar = titleBar;
    this.tvGroup = tvGroup;
    this.tvGroupTitle = tvGroupTitle;
    this.tvGroupTitle1 = tvGroupTitle1;
    this.viewDivider = viewDivider;
    this.viewDivider1 = viewDivider1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CenterActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that layout params are built from it. attachToRoot is
   * always false so that the inflater returns the layout root rather than the parent, which bind
   * needs. Attaching is done separately with addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static CenterActivityGroupSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_activity_group_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twelve child views in a fixed order. The first one missing ends the labeled
   * block, so the exception names only that id even if later views are missing too.
   */
  @NonNull
  public static CenterActivityGroupSetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.btn_exit_group;
      BLTextView btnExitGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnExitGroup == null) {
        break missingId;
      }

      id = R.id.btn_modify_group;
      TextView btnModifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyGroup == null) {
        break missingId;
      }

      id = R.id.btn_save_group;
      TextView btnSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveGroup == null) {
        break missingId;
      }

      id = R.id.cl_add_group;
      ConstraintLayout clAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (clAddGroup == null) {
        break missingId;
      }

      id = R.id.cl_modify_group;
      ConstraintLayout clModifyGroup = ViewBindings.findChildViewById(rootView, id);
      if (clModifyGroup == null) {
        break missingId;
      }

      id = R.id.et_group;
      EditText etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_group_title_1;
      TextView tvGroupTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle1 == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_divider_1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new CenterActivityGroupSetBinding((LinearLayout) rootView, btnExitGroup, btnModifyGroup,
          btnSaveGroup, clAddGroup, clModifyGroup, etGroup, titleBar, tvGroup, tvGroupTitle,
          tvGroupTitle1, viewDivider, viewDivider1);
    }
    // Turns the numeric id into its full resource name. For example, a layout without et_group
    // breaks out after the sixth lookup, and the message ends with a name of the form
    // package:id/et_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
