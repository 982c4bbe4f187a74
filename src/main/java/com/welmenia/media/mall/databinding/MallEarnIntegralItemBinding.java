/*
 * Wraps the views of the mall_earn_integral_item layout: a LinearLayoutCompat root with a task
 * image, task title, intro and description texts, a title container, a progress bar and a
 * completion text view. inflate creates the tree, adds it to a parent if asked, and passes the
 * root to bind. bind resolves the seven children by id in order and either builds an instance with
 * fixed fields or throws a NullPointerException naming the first missing id.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.mall.R;

/**
 * One instance per inflated item view; its fields are never reassigned after construction.
 */
public final class MallEarnIntegralItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView taskDesc;

  @NonNull
  public final AppCompatImageView taskImage;

  @NonNull
  public final AppCompatTextView taskIntro;

  @NonNull
  public final AppCompatTextView taskTitle;

  @NonNull
  public final ConstraintLayout taskTitleLayout;

  @NonNull
  public final BLTextView tvFinishPercent;

  private MallEarnIntegralItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView taskDesc,
      @NonNull AppCompatImageView taskImage, @NonNull AppCompatTextView taskIntro,
      @NonNull AppCompatTextView taskTitle, @NonNull ConstraintLayout taskTitleLayout,
      @NonNull BLTextView tvFinishPercent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.taskDesc = taskDesc;
    this.taskImage = taskImage;
    this.taskIntro = taskIntro;
    this.taskTitle = taskTitle;
    this.taskTitleLayout = taskTitleLayout;
    this.tvFinishPercent = tvFinishPercent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MallEarnIntegralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallEarnIntegralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag makes the inflater return the item root rather than the parent. When
    // attachToParent is true, the parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.mall_earn_integral_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallEarnIntegralItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Looks up progress_bar, task_desc, task_image, task_intro, task_title, task_title_layout and
    // tv_finish_percent in that order. Every one is required, so a layout variant without any of
    // them cannot be bound.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.task_desc;
      AppCompatTextView taskDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskDesc == null) {
        break missingId;
      }

      id = R.id.task_image;
      AppCompatImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.task_intro;
      AppCompatTextView taskIntro = ViewBindings.findChildViewById(rootView, id);
      if (taskIntro == null) {
        break missingId;
      }

      id = R.id.task_title;
      AppCompatTextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_title_layout;
      ConstraintLayout taskTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_finish_percent;
      // The result is assigned as a BLTextView, so a view with this id of another type fails with
      // ClassCastException rather than being treated as missing.
      BLTextView tvFinishPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishPercent == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat happens only after all seven children are found; a
      // root of another type throws ClassCastException.
      return new MallEarnIntegralItemBinding((LinearLayoutCompat) rootView, progressBar, taskDesc,
          taskImage, taskIntro, taskTitle, taskTitleLayout, tvFinishPercent);
    }
    // For example, if progress_bar and task_desc are found but task_image is not, id holds
    // R.id.task_image, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
