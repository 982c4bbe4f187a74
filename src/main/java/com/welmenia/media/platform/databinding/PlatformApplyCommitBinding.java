/*
 * Gives typed access to the apply-and-commit form inside a LinearLayout root: text inputs, an
 * anonymity SwitchButton, an ImagePreview, location and institution text, rule and length labels,
 * and two nested bindings for the title and topic sections. inflate builds the layout and passes
 * it to bind. bind walks the IDs in a fixed order, wraps the titleBar and topic_root views in
 * their own binding classes, and throws a NullPointerException naming the first missing ID. The
 * root is held twice: privately as rootView_ for getRoot(), and publicly as rootView.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class PlatformApplyCommitBinding implements ViewBinding {
  /**
   * Backs getRoot(). The trailing underscore keeps it apart from the public rootView field, which
   * refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SwitchButton anonymous;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ImagePreview imagePreview;

  @NonNull
  public final LinearLayout llApplyObject;

  @NonNull
  public final RelativeLayout reApply;

  /**
   * bind sets this from rootView2, the same object as the root, so binding.rootView ==
   * binding.getRoot() for every instance that bind builds.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the included title layout; its views are reached through that binding's
   * fields.
   */
  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final TextView titleLengthView;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  /**
   * Nested binding that wraps the view found under topic_root.
   */
  @NonNull
  public final PlatformTopicViewBinding topicRoot;

  @NonNull
  public final TextView tvApartment;

  /**
   * Typed as AppCompatEditText, unlike the TextView-typed tv fields around it, so it accepts
   * input.
   */
  @NonNull
  public final AppCompatEditText tvContent;

  @NonNull
  public final AppCompatTextView tvInstitution;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRule;

  private PlatformApplyCommitBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchButton anonymous, @NonNull AppCompatEditText etPhone,
      @NonNull AppCompatEditText etTitle, @NonNull ImagePreview imagePreview,
      @NonNull LinearLayout llApplyObject, @NonNull RelativeLayout reApply,
      @NonNull LinearLayout rootView2, @NonNull PlatformTitleDetailBinding titleBar,
      @NonNull TextView titleLengthView, @NonNull LinearLayoutCompat titleRoot,
      @NonNull PlatformTopicViewBinding topicRoot, @NonNull TextView tvApartment,
      @NonNull AppCompatEditText tvContent, @NonNull AppCompatTextView tvInstitution,
      @NonNull TextView tvLength, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvPhone,
      @NonNull TextView tvRule) {
    // The constructor parameter rootView becomes the private root, and rootView2 goes to the
    // public field. Both fields end up pointing to the view that bind was called with.
    this.rootView_ = rootView;
    this.anonymous = anonymous;
    this.etPhone = etPhone;
    this.etTitle = etTitle;
    this.imagePreview = imagePreview;
    this.llApplyObject = llApplyObject;
    this.reApply = reApply;
    this.rootView = rootView2;
    this.titleBar = titleBar;
    this.titleLengthView = titleLengthView;
    this.titleRoot = titleRoot;
    this.topicRoot = topicRoot;
    this.tvApartment = tvApartment;
    this.tvContent = tvContent;
    this.tvInstitution = tvInstitution;
    this.tvLength = tvLength;
    this.tvLocation = tvLocation;
    this.tvPhone = tvPhone;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static PlatformApplyCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformApplyCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent supplies layout params without being changed.
    // It is attached by addView only when asked, and a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.platform_apply_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformApplyCommitBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break from this block leaves id at the view that
    // was not found. For example, if et_phone exists but et_title does not, the thrown message
    // names et_title and nothing after it is searched.
    missingId: {
      id = R.id.anonymous;
      SwitchButton anonymous = ViewBindings.findChildViewById(rootView, id);
      if (anonymous == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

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

      id = R.id.ll_apply_object;
      LinearLayout llApplyObject = ViewBindings.findChildViewById(rootView, id);
      if (llApplyObject == null) {
        break missingId;
      }

      id = R.id.re_apply;
      RelativeLayout reApply = ViewBindings.findChildViewById(rootView, id);
      if (reApply == null) {
        break missingId;
      }

      // The cast happens here, before titleBar is searched, so bind on a non-LinearLayout root
      // throws ClassCastException even when every later ID is present.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The titleBar view is wrapped right away by PlatformTitleDetailBinding.bind, and the
      // resulting binding, not the raw view, is what gets stored.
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
      // Same pattern for the topic section: the found view is passed to
      // PlatformTopicViewBinding.bind before the tv_ lookups continue.
      PlatformTopicViewBinding binding_topicRoot = PlatformTopicViewBinding.bind(topicRoot);

      id = R.id.tv_apartment;
      TextView tvApartment = ViewBindings.findChildViewById(rootView, id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatEditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_institution;
      AppCompatTextView tvInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitution == null) {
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

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      return new PlatformApplyCommitBinding((LinearLayout) rootView, anonymous, etPhone, etTitle,
          imagePreview, llApplyObject, reApply, rootView2, binding_titleBar, titleLengthView,
          titleRoot, binding_topicRoot, tvApartment, tvContent, tvInstitution, tvLength, tvLocation,
          tvPhone, tvRule);
    }
    // Only a break reaches this line. getResourceName converts the failing id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
