/*
 * Binds app_common_single_item, a ConstraintLayout root holding a CircleImageView avatar, a
 * divider view, a RelativeLayout and a title text view. inflate builds the tree and passes it to
 * bind. bind resolves the four children in the order avatar, divider, rl_root, tv_news_title and
 * constructs the binding only when all are present. Otherwise it throws NullPointerException
 * naming the first absent id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class AppCommonSingleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final View divider;

  /**
   * rlRoot is a child found by id rl_root, not the layout root; getRoot() returns the
   * ConstraintLayout instead.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonSingleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull View divider, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.rlRoot = rlRoot;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without attaching;
    // the addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_common_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonSingleItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // id is updated before every lookup, so a break carries the failing id to the throw. For
    // example, a layout missing only divider exits after avatar succeeds, with id = R.id.divider.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException rather than the missing-view exception.
      return new AppCommonSingleItemBinding((ConstraintLayout) rootView, avatar, divider, rlRoot,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
