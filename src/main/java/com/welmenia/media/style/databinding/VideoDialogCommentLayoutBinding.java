/*
 * Binds the video_dialog_comment_layout view tree: a close icon, a comment list, a divider, an
 * input row, a list frame, a refresh layout, a state layout and two text views. inflate creates
 * the tree and hands it to bind. bind resolves nine ids in a fixed order and either builds the
 * object or throws naming the first missing id. Callers then read the public fields directly
 * instead of searching by id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.widget.recycleview.VerticalScrollRecyclerView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoDialogCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Typed as VerticalScrollRecyclerView, so the layout must declare that class or a subclass of it
   * under the comment id.
   */
  @NonNull
  public final VerticalScrollRecyclerView comment;

  /**
   * Kept as a plain View because only its presence is checked; no subclass is required.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayoutCompat inputRoot;

  @NonNull
  public final FrameLayout listRoot;

  /**
   * Declared as SmartRefreshLayout from the scwang refresh library.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvInputComment;

  /**
   * Private; bind is the only caller, and it passes non-null views only.
   */
  private VideoDialogCommentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull VerticalScrollRecyclerView comment,
      @NonNull View divider, @NonNull LinearLayoutCompat inputRoot,
      @NonNull FrameLayout listRoot, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayoutDiscuss, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvInputComment) {
    this.rootView = rootView;
    this.close = close;
    this.comment = comment;
    this.divider = divider;
    this.inputRoot = inputRoot;
    this.listRoot = listRoot;
    this.refreshLayout = refreshLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.tvComment = tvComment;
    this.tvInputComment = tvInputComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the returned root is always the inflated layout
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.video_dialog_comment_layout, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDialogCommentLayoutBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with id holding the missing view's id.
    int id;
    missingId: {
      id = R.id.close;
      // A null result sends control out of the labelled block with id still set to R.id.close.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment;
      VerticalScrollRecyclerView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.input_root;
      LinearLayoutCompat inputRoot = ViewBindings.findChildViewById(rootView, id);
      if (inputRoot == null) {
        break missingId;
      }

      id = R.id.list_root;
      FrameLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      // This id and stateLayoutDiscuss use camel case while the others use underscores, so both
      // names must match the layout exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_input_comment;
      AppCompatTextView tvInputComment = ViewBindings.findChildViewById(rootView, id);
      if (tvInputComment == null) {
        break missingId;
      }

      // All nine views have been found; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new VideoDialogCommentLayoutBinding((ConstraintLayout) rootView, close, comment, divider,
          inputRoot, listRoot, refreshLayout, stateLayoutDiscuss, tvComment, tvInputComment);
    }
    // For example, if tv_input_comment is the only missing view, every earlier lookup passes, id
    // ends as R.id.tv_input_comment, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
