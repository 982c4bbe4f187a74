/*
 * Wraps the report-commit layout so callers reach its views through typed final fields. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each required view
 * by id, binds the label_root, titleBar and topic_root includes through their own binding classes,
 * and hands everything to the private constructor. A missing view ends bind with an exception
 * naming that view, so a binding is returned only once every field is filled.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.platform.R;
import com.welmenia.media.platform.ui.view.ImagePreview;
import com.welmenia.media.widget.SwitchButton;

public final class PlatformReportCommitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SwitchButton anonymous;

  @NonNull
  public final ImagePreview imagePreview;

  @NonNull
  public final PlatformLabelViewBinding labelRoot;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRule;

  private PlatformReportCommitBinding(@NonNull LinearLayout rootView_,
      @NonNull SwitchButton anonymous, @NonNull ImagePreview imagePreview,
      @NonNull PlatformLabelViewBinding labelRoot, @NonNull LinearLayout rootView,
      @NonNull PlatformTitleDetailBinding titleBar, @NonNull LinearLayoutCompat titleRoot,
      @NonNull PlatformTopicViewBinding topicRoot, @NonNull AppCompatEditText tvContent,
      @NonNull AppCompatTextView tvLength, @NonNull AppCompatTextView tvLocation,
      @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.anonymous = anonymous;
    this.imagePreview = imagePreview;
    this.labelRoot = labelRoot;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
    this.topicRoot = topicRoot;
    this.tvContent = tvContent;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformReportCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformReportCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent rather
    // than the layout root that bind needs. The parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.platform_report_commit, parent, false);
    // A true attachToParent requires a non-null parent, which receives the root here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformReportCommitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break it still names the view that was
      // not found.
      id = R.id.anonymous;
      SwitchButton anonymous = ViewBindings.findChildViewById(rootView, id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      ImagePreview imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.label_root;
      View labelRoot = ViewBindings.findChildViewById(rootView, id);
      if (labelRoot == null) {
        break missingId;
      }
      // The included layout is checked by its own bind, which can throw for views missing inside
      // label_root before the later ids here are tried.
      PlatformLabelViewBinding binding_labelRoot = PlatformLabelViewBinding.bind(labelRoot);

      // Throws ClassCastException if the layout root is not a LinearLayout; it runs only after the
      // three lookups above succeed.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.topic_root;
      View topicRoot = ViewBindings.findChildViewById(rootView, id);
      if (topicRoot == null) {
        break missingId;
      }
      PlatformTopicViewBinding binding_topicRoot = PlatformTopicViewBinding.bind(topicRoot);

      id = R.id.tv_content;
      // A view found under this id but of another class fails here with ClassCastException, not
      // with the missing-view exception.
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      AppCompatTextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new PlatformReportCommitBinding((LinearLayout) rootView, anonymous, imagePreview,
          binding_labelRoot, rootView_, binding_titleBar, titleRoot, binding_topicRoot, tvContent,
          tvLength, tvLocation, tvRule);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string, so a missing tv_rule gives a message ending in id/tv_rule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
