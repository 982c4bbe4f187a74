/*
 * Binds the news_item_attachment layout, a ConstraintLayout row with an attachment icon and name.
 * The row also holds a FrameLayout status area with a download image, a finished image and a pie
 * progress bar. inflate creates the views and hands the root to bind, which resolves the six
 * children in a fixed order. The first missing child aborts with a NullPointerException naming its
 * id, so a built instance has every field set.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.pieView.PieProgressBar;

public final class NewsItemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAtt;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivDownloadFinish;

  @NonNull
  public final FrameLayout llLoadStatus;

  @NonNull
  public final PieProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvAttName;

  /**
   * Private, called only from bind with views it has already checked for null.
   */
  private NewsItemAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAtt, @NonNull ImageView ivDownload,
      @NonNull ImageView ivDownloadFinish, @NonNull FrameLayout llLoadStatus,
      @NonNull PieProgressBar pbLoading, @NonNull AppCompatTextView tvAttName) {
    this.rootView = rootView;
    this.ivAtt = ivAtt;
    this.ivDownload = ivDownload;
    this.ivDownloadFinish = ivDownloadFinish;
    this.llLoadStatus = llLoadStatus;
    this.pbLoading = pbLoading;
    this.tvAttName = tvAttName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from LayoutInflater, so its XML size
    // attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so root is the layout's top view; the manual addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.news_item_attachment, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Example: if pb_loading is absent, iv_att, iv_download, iv_download_finish and ll_load_status
    // resolve first. id becomes R.id.pb_loading, and the break jumps to the throw with that id.
    missingId: {
      id = R.id.iv_att;
      AppCompatImageView ivAtt = ViewBindings.findChildViewById(rootView, id);
      if (ivAtt == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_download_finish;
      ImageView ivDownloadFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFinish == null) {
        break missingId;
      }

      id = R.id.ll_load_status;
      FrameLayout llLoadStatus = ViewBindings.findChildViewById(rootView, id);
      if (llLoadStatus == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      // The assignment casts to PieProgressBar, so a view with this id but of another class throws
      // ClassCastException here, not the missing-view exception.
      PieProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_att_name;
      AppCompatTextView tvAttName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttName == null) {
        break missingId;
      }

      return new NewsItemAttachmentBinding((ConstraintLayout) rootView, ivAtt, ivDownload,
          ivDownloadFinish, llLoadStatus, pbLoading, tvAttName);
    }
    // Builds the message from the resource name of the id left by the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
