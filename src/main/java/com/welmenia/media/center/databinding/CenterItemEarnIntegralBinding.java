/*
 * Wraps one inflated center_item_earn_integral layout and holds typed references to its seven
 * child views, so callers reach them through fields instead of repeated lookups. Both inflate
 * overloads lead into bind, which resolves every child id once and then either builds the binding
 * or throws, naming the first missing id. The root is held as a LinearLayoutCompat, so bind
 * requires the layout's top view to be of that type.
 */
package com.welmenia.media.center.databinding;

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
import com.welmenia.media.center.R;

public final class CenterItemEarnIntegralBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the narrower LinearLayoutCompat type
   * rather than plain View.
   */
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

  private CenterItemEarnIntegralBinding(@NonNull LinearLayoutCompat rootView,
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
  public static CenterItemEarnIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterItemEarnIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it. The inflater
    // never attaches, because its flag is always false; attaching is done by hand below.
    View root = inflater.inflate(R.layout.center_item_earn_integral, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterItemEarnIntegralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw with id still set to that lookup's resource id. For example, if task_image is
    // absent, the first two lookups succeed and the third reports task_image.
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
      BLTextView tvFinishPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishPercent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayoutCompat.
      return new CenterItemEarnIntegralBinding((LinearLayoutCompat) rootView, progressBar, taskDesc,
          taskImage, taskIntro, taskTitle, taskTitleLayout, tvFinishPercent);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
