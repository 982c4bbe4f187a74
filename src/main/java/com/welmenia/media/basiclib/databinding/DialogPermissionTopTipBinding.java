/*
 * Binds a small tip layout whose LinearLayout root holds a title text view and a content text
 * view. Both inflate overloads hand the new root to bind, which requires the two children and
 * throws a NullPointerException naming whichever is found missing first.
 */
package com.welmenia.media.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.basiclib.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class DialogPermissionTopTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogPermissionTopTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionTopTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTopTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only influences the root's layout params during inflation; attaching, if
    // requested, happens through addView.
    View root = inflater.inflate(R.layout.dialog_permission_top_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTopTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_content is searched before tv_title, so it is the one reported if both are absent.
      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, after both lookups have succeeded.
      return new DialogPermissionTopTipBinding((LinearLayout) rootView, tvContent, tvTitle);
    }
    // getResourceName turns the stored int back into its resource name for the message, such as a
    // name ending in :id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
