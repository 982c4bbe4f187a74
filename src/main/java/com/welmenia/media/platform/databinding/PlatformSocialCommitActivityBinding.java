/*
 * Wraps the social-commit layout so callers reach its views through typed final fields, including
 * two AppCompatEditText fields, etTitle and tvContent. inflate turns the layout resource into a
 * view tree and passes its root to bind. bind finds each required view by id and binds the
 * label_root, titleBar and topic_root includes through their own binding classes. It calls the
 * private constructor only when every view is present; the first missing id ends bind with an
 * exception naming that id's resource.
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

public final class PlatformSocialCommitActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ImagePreview imagePreview;

  /**
   * Binding of the include under label_root, built by its own bind rather than holding that view.
   */
  @NonNull
  public final PlatformLabelViewBinding labelRoot;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final TextView titleLengthView;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvRule;

  /**
   * Private, so instances exist only after bind succeeds. etTitle and tvContent share a type, as
   * do several TextView parameters, so the argument order must follow the call in bind.
   */
  private PlatformSocialCommitActivityBinding(@NonNull LinearLayout rootView_,
      @NonNull AppCompatEditText etTitle, @NonNull ImagePreview imagePreview,
      @NonNull PlatformLabelViewBinding labelRoot, @NonNull LinearLayout rootView,
      @NonNull PlatformTitleDetailBinding titleBar, @NonNull TextView titleLengthView,
      @NonNull LinearLayoutCompat titleRoot, @NonNull PlatformTopicViewBinding topicRoot,
      @NonNull AppCompatEditText tvContent, @NonNull TextView tvLength,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvRule) {
    this.rootView_ = rootView_;
    this.etTitle = etTitle;
    this.imagePreview = imagePreview;
    this.labelRoot = labelRoot;
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLengthView = titleLengthView;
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
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true LayoutInflater returns the parent, while bind
    // needs the layout root. The parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.platform_social_commit_activity, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformSocialCommitActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it names the missing view.
      id = R.id.et_title;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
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
      // Checked by the include's own bind, which may throw for its inner views before
      // title_length_view and later ids are looked up.
      PlatformLabelViewBinding binding_labelRoot = PlatformLabelViewBinding.bind(labelRoot);

      // Throws ClassCastException if the root is not a LinearLayout, after the three lookups
      // above.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.title_length_view;
      TextView titleLengthView = ViewBindings.findChildViewById(rootView, id);
      if (titleLengthView == null) {
        break missingId;
      }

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
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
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

      return new PlatformSocialCommitActivityBinding((LinearLayout) rootView, etTitle, imagePreview,
          binding_labelRoot, rootView_, binding_titleBar, titleLengthView, titleRoot,
          binding_topicRoot, tvContent, tvLength, tvLocation, tvRule);
    }
    // Reached only by a break. For example, without title_length_view the message ends in
    // id/title_length_view, after titleBar and its included views were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
