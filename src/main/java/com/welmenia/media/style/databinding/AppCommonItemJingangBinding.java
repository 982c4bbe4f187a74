/*
 * Inflates or wraps a layout whose root is a ConstraintLayout and holds seven required
 * descendants, plus the root itself under two fields. inflate turns the layout resource into views
 * and passes the root to bind. bind looks up each child in a fixed order and builds the instance
 * only when every lookup succeeds. Otherwise it throws a NullPointerException naming the first
 * absent id. References are final, so an instance stays tied to one view tree for its lifetime.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItemJingangBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind passes
   * the root cast for both.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout blLive;

  @NonNull
  public final AppCompatImageView gifLabel;

  @NonNull
  public final RoundCornerImageView ivJingang;

  @NonNull
  public final AppCompatImageView ivLabel;

  /**
   * Bound as an AppCompatTextView. If the layout element with this id has a different class, the
   * assignment in bind fails with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final RelativeLayout reType;

  /**
   * Public alias of the root. bind fills it from rootView2, which is the same cast object that is
   * stored as rootLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonItemJingangBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout blLive, @NonNull AppCompatImageView gifLabel,
      @NonNull RoundCornerImageView ivJingang, @NonNull AppCompatImageView ivLabel,
      @NonNull AppCompatTextView ivVideo, @NonNull RelativeLayout reType,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvNewsTitle) {
    this.rootLayout = rootLayout;
    this.blLive = blLive;
    this.gifLabel = gifLabel;
    this.ivJingang = ivJingang;
    this.ivLabel = ivLabel;
    this.ivVideo = ivVideo;
    this.reType = reType;
    this.rootView = rootView;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AppCommonItemJingangBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root ConstraintLayout has no container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemJingangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root and not the parent. Attaching
    // happens below only when asked, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.app_common_item_jingang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemJingangBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order bl_live, gif_label, iv_jingang, iv_label, iv_video, re_type,
    // tv_news_title, and the first failure stops the scan. For example, if both gif_label and
    // iv_label are absent, the message names gif_label, and id never advances to iv_label.
    missingId: {
      id = R.id.bl_live;
      FrameLayout blLive = ViewBindings.findChildViewById(rootView, id);
      if (blLive == null) {
        break missingId;
      }

      id = R.id.gif_label;
      AppCompatImageView gifLabel = ViewBindings.findChildViewById(rootView, id);
      if (gifLabel == null) {
        break missingId;
      }

      id = R.id.iv_jingang;
      RoundCornerImageView ivJingang = ViewBindings.findChildViewById(rootView, id);
      if (ivJingang == null) {
        break missingId;
      }

      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_video;
      AppCompatTextView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.re_type;
      RelativeLayout reType = ViewBindings.findChildViewById(rootView, id);
      if (reType == null) {
        break missingId;
      }

      // Casting the root needs no lookup, so it cannot trigger the missing-id path. A root that is
      // not a ConstraintLayout throws a ClassCastException here instead.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      return new AppCommonItemJingangBinding((ConstraintLayout) rootView, blLive, gifLabel,
          ivJingang, ivLabel, ivVideo, reType, rootView2, tvNewsTitle);
    }
    // This point is reached only through a break. At that moment id holds the resource of the
    // first child that was not found, and getResourceName converts it into the readable name used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
