/*
 * Gives typed access to the views of the center_my_comment_item layout: a CheckBox, a
 * RoundCornerImageView, a nested LinearLayout and RelativeLayout, and six TextViews under a
 * LinearLayout root. inflate creates the tree, and bind looks up all ten child ids in a fixed
 * order before calling the private constructor. A single missing id aborts binding with an
 * exception naming it. No partial instance is ever returned.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundCornerImageView;

public final class CenterMyCommentItemBinding implements ViewBinding {
  /**
   * The root is stored separately from liAll. Both are LinearLayouts, but liAll comes from an id
   * lookup rather than from the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkRem;

  @NonNull
  public final RoundCornerImageView ivPic;

  /**
   * Resolved through the id li_all under the root. The layout must contain a view with that id for
   * binding to succeed, even though the root has the same type.
   */
  @NonNull
  public final LinearLayout liAll;

  /**
   * A RelativeLayout container, found by the id re_content, alongside the text views it may hold.
   * bind requires it in the same way as the leaf views.
   */
  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOffLine;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private CenterMyCommentItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkRem,
      @NonNull RoundCornerImageView ivPic, @NonNull LinearLayout liAll,
      @NonNull RelativeLayout reContent, @NonNull TextView tvContent, @NonNull TextView tvName,
      @NonNull TextView tvOffLine, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkRem = checkRem;
    this.ivPic = ivPic;
    this.liAll = liAll;
    this.reContent = reContent;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvOffLine = tvOffLine;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller is responsible for adding
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the LinearLayout root. The parent only contributes layout params.
    View root = inflater.inflate(R.layout.center_my_comment_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMyCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // There are ten lookups, in the order check_rem, iv_pic, li_all, re_content, tv_content,
    // tv_name, tv_off_line, tv_status, tv_time, tv_title. If the first five succeed but tv_name
    // and tv_status are missing, the block exits with id = R.id.tv_name, and the remaining four
    // are never searched.
    missingId: {
      id = R.id.check_rem;
      CheckBox checkRem = ViewBindings.findChildViewById(rootView, id);
      if (checkRem == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.li_all;
      LinearLayout liAll = ViewBindings.findChildViewById(rootView, id);
      if (liAll == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = ViewBindings.findChildViewById(rootView, id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_off_line;
      TextView tvOffLine = ViewBindings.findChildViewById(rootView, id);
      if (tvOffLine == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every one of the ten children is non-null here. The root must be a LinearLayout for the
      // cast to succeed.
      return new CenterMyCommentItemBinding((LinearLayout) rootView, checkRem, ivPic, liAll,
          reContent, tvContent, tvName, tvOffLine, tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing view. Repairing one id in the layout can reveal
    // another on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
