/*
 * Gives typed access to the views of R.layout.center_activity_config, whose root is a
 * ConstraintLayout. That root holds sixteen AppCompatTextView fields and a TitleBar. inflate turns
 * the layout resource into views and passes the root to bind. bind searches beneath that root for
 * each of the seventeen ids in turn and stops at the first that is absent; otherwise it builds the
 * binding through the private constructor. Each public field is final and set once, so a returned
 * binding always refers to the views found during that bind call.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class CenterActivityConfigBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind casts the inflated root to this type, so a
   * layout with a different root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appInfo;

  @NonNull
  public final AppCompatTextView device;

  @NonNull
  public final AppCompatTextView deviceCode;

  /**
   * Like every text field here, this binding only locates the view and sets no text on it.
   */
  @NonNull
  public final AppCompatTextView keystoreMd5;

  @NonNull
  public final AppCompatTextView keystoreSha1;

  @NonNull
  public final AppCompatTextView keystoreSha256;

  @NonNull
  public final AppCompatTextView screen;

  @NonNull
  public final AppCompatTextView tenantCode;

  @NonNull
  public final AppCompatTextView textAmap;

  @NonNull
  public final AppCompatTextView textChannel;

  @NonNull
  public final AppCompatTextView textFinclip;

  @NonNull
  public final AppCompatTextView textJiguang;

  @NonNull
  public final AppCompatTextView textKeda;

  @NonNull
  public final AppCompatTextView textTrack;

  @NonNull
  public final AppCompatTextView textUniapp;

  @NonNull
  public final AppCompatTextView textYouzan;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Takes seventeen views in the same order bind finds them. Sixteen share the type
   * AppCompatTextView, so two swapped arguments still compile and would silently bind one field to
   * another view; keep this order matched to the assignments below.
   */
  private CenterActivityConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appInfo, @NonNull AppCompatTextView device,
      @NonNull AppCompatTextView deviceCode, @NonNull AppCompatTextView keystoreMd5,
      @NonNull AppCompatTextView keystoreSha1, @NonNull AppCompatTextView keystoreSha256,
      @NonNull AppCompatTextView screen, @NonNull AppCompatTextView tenantCode,
      @NonNull AppCompatTextView textAmap, @NonNull AppCompatTextView textChannel,
      @NonNull AppCompatTextView textFinclip, @NonNull AppCompatTextView textJiguang,
      @NonNull AppCompatTextView textKeda, @NonNull AppCompatTextView textTrack,
      @NonNull AppCompatTextView textUniapp, @NonNull AppCompatTextView textYouzan,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.device = device;
    this.deviceCode = deviceCode;
    this.keystoreMd5 = keystoreMd5;
    this.keystoreSha1 = keystoreSha1;
    this.keystoreSha256 = keystoreSha256;
    this.screen = screen;
    this.tenantCode = tenantCode;
    this.textAmap = textAmap;
    this.textChannel = textChannel;
    this.textFinclip = textFinclip;
    this.textJiguang = textJiguang;
    this.textKeda = textKeda;
    this.textTrack = textTrack;
    this.textUniapp = textUniapp;
    this.textYouzan = textYouzan;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs; a
    // passed parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.center_activity_config, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivityConfigBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id so a missing view can be named in the exception.
    int id;
    // The order of these lookups decides which id is reported when several are absent. Example: a
    // layout lacking both text_track and titleBar stops at text_track, the fourteenth lookup, and
    // the message names only that id.
    missingId: {
      id = R.id.app_info;
      AppCompatTextView appInfo = ViewBindings.findChildViewById(rootView, id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.device;
      AppCompatTextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_code;
      AppCompatTextView deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.keystore_md5;
      AppCompatTextView keystoreMd5 = ViewBindings.findChildViewById(rootView, id);
      if (keystoreMd5 == null) {
        break missingId;
      }

      id = R.id.keystore_sha1;
      AppCompatTextView keystoreSha1 = ViewBindings.findChildViewById(rootView, id);
      if (keystoreSha1 == null) {
        break missingId;
      }

      id = R.id.keystore_sha256;
      AppCompatTextView keystoreSha256 = ViewBindings.findChildViewById(rootView, id);
      if (keystoreSha256 == null) {
        break missingId;
      }

      id = R.id.screen;
      AppCompatTextView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.tenant_code;
      AppCompatTextView tenantCode = ViewBindings.findChildViewById(rootView, id);
      if (tenantCode == null) {
        break missingId;
      }

      id = R.id.text_amap;
      AppCompatTextView textAmap = ViewBindings.findChildViewById(rootView, id);
      if (textAmap == null) {
        break missingId;
      }

      id = R.id.text_channel;
      AppCompatTextView textChannel = ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.text_finclip;
      AppCompatTextView textFinclip = ViewBindings.findChildViewById(rootView, id);
      if (textFinclip == null) {
        break missingId;
      }

      id = R.id.text_jiguang;
      AppCompatTextView textJiguang = ViewBindings.findChildViewById(rootView, id);
      if (textJiguang == null) {
        break missingId;
      }

      id = R.id.text_keda;
      AppCompatTextView textKeda = ViewBindings.findChildViewById(rootView, id);
      if (textKeda == null) {
        break missingId;
      }

      id = R.id.text_track;
      AppCompatTextView textTrack = ViewBindings.findChildViewById(rootView, id);
      if (textTrack == null) {
        break missingId;
      }

      id = R.id.text_uniapp;
      AppCompatTextView textUniapp = ViewBindings.findChildViewById(rootView, id);
      if (textUniapp == null) {
        break missingId;
      }

      id = R.id.text_youzan;
      AppCompatTextView textYouzan = ViewBindings.findChildViewById(rootView, id);
      if (textYouzan == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Runs only after all seventeen views are non-null; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new CenterActivityConfigBinding((ConstraintLayout) rootView, appInfo, device,
          deviceCode, keystoreMd5, keystoreSha1, keystoreSha256, screen, tenantCode, textAmap,
          textChannel, textFinclip, textJiguang, textKeda, textTrack, textUniapp, textYouzan,
          titleBar);
    }
    // id still holds the value from the lookup that failed, so getResourceName turns it into the
    // readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
