/*
 * Binds the center_activity_about layout, a LinearLayout with a title bar, an icon area, a
 * certificate list and three agreement rows with dividers, to typed fields. Both inflate overloads
 * build the layout and pass its root to bind. bind performs eighteen child lookups in a fixed
 * order and passes the results, plus the root twice, to the private constructor. Nothing else can
 * create an instance. Any lookup that returns null ends binding with an exception naming the
 * missing id, and lookups after it are skipped.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.RoundRectImageView;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final ConstraintLayout agreementRoot;

  @NonNull
  public final ConstraintLayout applyReportAgreementRoot;

  @NonNull
  public final View dividerAgreement;

  @NonNull
  public final View dividerApplyReport;

  @NonNull
  public final View dividerPrivacyPolicy;

  @NonNull
  public final RelativeLayout iconRoot;

  @NonNull
  public final RoundRectImageView iconView;

  @NonNull
  public final AppCompatImageView ivGo;

  @NonNull
  public final AppCompatImageView ivLogoAttribution;

  @NonNull
  public final ConstraintLayout privacyPolicyRoot;

  @NonNull
  public final LinearLayoutCompat protocolRoot;

  /**
   * Refers to the same LinearLayout as rootView_ and getRoot(), because bind passes one cast
   * reference into both constructor slots.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAppCertificate;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvReport;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * The twenty parameters are positional and several share a type, such as the five
   * ConstraintLayout or View slots and the five text views. Swapping two arguments of the same
   * type in bind would still compile but would bind the wrong view.
   */
  private CenterActivityAboutBinding(@NonNull LinearLayout rootView_,
      @NonNull ConstraintLayout agreementRoot,
      @NonNull ConstraintLayout applyReportAgreementRoot, @NonNull View dividerAgreement,
      @NonNull View dividerApplyReport, @NonNull View dividerPrivacyPolicy,
      @NonNull RelativeLayout iconRoot, @NonNull RoundRectImageView iconView,
      @NonNull AppCompatImageView ivGo, @NonNull AppCompatImageView ivLogoAttribution,
      @NonNull ConstraintLayout privacyPolicyRoot, @NonNull LinearLayoutCompat protocolRoot,
      @NonNull LinearLayout rootView, @NonNull RecyclerView rvAppCertificate,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvAgreement,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvReport, @NonNull AppCompatTextView tvVersion) {
    this.rootView_ = rootView_;
    this.agreementRoot = agreementRoot;
    this.applyReportAgreementRoot = applyReportAgreementRoot;
    this.dividerAgreement = dividerAgreement;
    this.dividerApplyReport = dividerApplyReport;
    this.dividerPrivacyPolicy = dividerPrivacyPolicy;
    this.iconRoot = iconRoot;
    this.iconView = iconView;
    this.ivGo = ivGo;
    this.ivLogoAttribution = ivLogoAttribution;
    this.privacyPolicyRoot = privacyPolicyRoot;
    this.protocolRoot = protocolRoot;
    this.rootView = rootView;
    this.rvAppCertificate = rvAppCertificate;
    this.titleBar = titleBar;
    this.tvAgreement = tvAgreement;
    this.tvName = tvName;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvReport = tvReport;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only supplies layout parameters, then adds the root manually
    // when asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.center_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the id in the shared variable and then looks it up, so after a
      // break, id always names the view that was not found.
      id = R.id.agreement_root;
      ConstraintLayout agreementRoot = ViewBindings.findChildViewById(rootView, id);
      if (agreementRoot == null) {
        break missingId;
      }

      id = R.id.apply_report_agreement_root;
      ConstraintLayout applyReportAgreementRoot = ViewBindings.findChildViewById(rootView, id);
      if (applyReportAgreementRoot == null) {
        break missingId;
      }

      // findChildViewById is generic, so a variable of a narrower type gets a checked cast. A view
      // of the wrong class under a typed id throws ClassCastException. The three dividers are
      // plain View, so any view class with these ids is accepted.
      id = R.id.divider_agreement;
      View dividerAgreement = ViewBindings.findChildViewById(rootView, id);
      if (dividerAgreement == null) {
        break missingId;
      }

      id = R.id.divider_apply_report;
      View dividerApplyReport = ViewBindings.findChildViewById(rootView, id);
      if (dividerApplyReport == null) {
        break missingId;
      }

      id = R.id.divider_privacy_policy;
      View dividerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (dividerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.icon_root;
      RelativeLayout iconRoot = ViewBindings.findChildViewById(rootView, id);
      if (iconRoot == null) {
        break missingId;
      }

      id = R.id.icon_view;
      RoundRectImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.iv_go;
      AppCompatImageView ivGo = ViewBindings.findChildViewById(rootView, id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_logo_attribution;
      AppCompatImageView ivLogoAttribution = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoAttribution == null) {
        break missingId;
      }

      id = R.id.privacy_policy_root;
      ConstraintLayout privacyPolicyRoot = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRoot == null) {
        break missingId;
      }

      id = R.id.protocol_root;
      LinearLayoutCompat protocolRoot = ViewBindings.findChildViewById(rootView, id);
      if (protocolRoot == null) {
        break missingId;
      }

      // This cast runs only after the first eleven lookups succeed. If one of those is missing,
      // the missing id is reported first, and a root that is not a LinearLayout is not detected
      // until they all exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rv_app_certificate;
      RecyclerView rvAppCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rvAppCertificate == null) {
        break missingId;
      }

      // R.id.titleBar is also looked up by other bindings in this package. Each search is limited
      // to its own root, so layouts that share an id do not pick up one another's views.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      AppCompatTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      // R.id.tv_name is the same id the account item binding uses. The lookup only searches under
      // this layout's root, so the two layouts bind separate views.
      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_report;
      AppCompatTextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The local rootView_ fills the public rootView field, and the cast root fills the private
      // rootView_ field, so both hold one object.
      return new CenterActivityAboutBinding((LinearLayout) rootView, agreementRoot,
          applyReportAgreementRoot, dividerAgreement, dividerApplyReport, dividerPrivacyPolicy,
          iconRoot, iconView, ivGo, ivLogoAttribution, privacyPolicyRoot, protocolRoot, rootView_,
          rvAppCertificate, titleBar, tvAgreement, tvName, tvPrivacyPolicy, tvReport, tvVersion);
    }
    // For example, with everything present except tv_report, the checks pass through
    // tv_privacy_policy, id is left at R.id.tv_report, and that name in package:type/entry form
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
