/*
 * Binds eight text views, tvTop through tvShare, under a LinearLayout root. Either inflate
 * overload reaches bind, which finds each view by id in declaration order. bind fails with the
 * resource name of the first view it cannot find, so a returned binding always has every field
 * set.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.style.R;

public final class AppCommonItemInclude1Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind accepts only a LinearLayout root because it casts the view it is
   * given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final AppCompatTextView tvAd;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvRead;

  @NonNull
  public final AppCompatTextView tvDoup;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvShare;

  private AppCommonItemInclude1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvTop, @NonNull AppCompatTextView tvAd, @NonNull AppCompatTextView tvAuthor, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvRead, @NonNull AppCompatTextView tvDoup, @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.tvTop = tvTop;
    this.tvAd = tvAd;
    this.tvAuthor = tvAuthor;
    this.tvTime = tvTime;
    this.tvRead = tvRead;
    this.tvDoup = tvDoup;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params; the container that later adds
    // the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true. The parent only supplies
    // layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.app_common_item_include1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the block leaves id pointing at the
    // missing view and skips the lookups after it.
    missingId: {
      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      AppCompatTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      AppCompatTextView tvDoup = ViewBindings.findChildViewById(rootView, id);
      if (tvDoup == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // All eight views were found. The cast to LinearLayout is the last check and throws
      // ClassCastException for any other root type.
      return new AppCommonItemInclude1Binding((LinearLayout) rootView, tvTop, tvAd, tvAuthor, tvTime, tvRead, tvDoup, tvComment, tvShare);
    }
    // The message carries the full resource name in package:id/entry form, ending in id/tv_time if
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
