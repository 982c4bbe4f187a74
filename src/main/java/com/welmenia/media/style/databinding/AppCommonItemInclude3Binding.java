/*
 * Binds ten views under a LinearLayout root: four LinearLayouts, two LottieAnimationViews and four
 * text views, found by the ids ll_like through txt_share. Both inflate overloads end in bind,
 * which looks up all ten in declaration order. bind returns a binding only when none is missing,
 * and otherwise throws with the name of the first absent id.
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
import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.style.R;

public final class AppCommonItemInclude3Binding implements ViewBinding {
  /**
   * getRoot returns this. Since bind casts its argument, the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLike;

  /**
   * A LottieAnimationView from the Lottie library rather than a plain image view, like ivCollect.
   */
  @NonNull
  public final LottieAnimationView ivLike;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Field names follow the ids, so this one is txtShare after txt_share.
   */
  @NonNull
  public final AppCompatTextView txtShare;

  private AppCommonItemInclude3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLike, @NonNull LottieAnimationView ivLike, @NonNull AppCompatTextView tvLikeNum, @NonNull LinearLayout llMessage, @NonNull AppCompatTextView tvMessage, @NonNull LinearLayout llCollect, @NonNull LottieAnimationView ivCollect, @NonNull AppCompatTextView tvCollect, @NonNull LinearLayout llShare, @NonNull AppCompatTextView txtShare) {
    this.rootView = rootView;
    this.llLike = llLike;
    this.ivLike = ivLike;
    this.tvLikeNum = tvLikeNum;
    this.llMessage = llMessage;
    this.tvMessage = tvMessage;
    this.llCollect = llCollect;
    this.ivCollect = ivCollect;
    this.tvCollect = tvCollect;
    this.llShare = llShare;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are left to whichever container later
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemInclude3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false. When attachToParent is set, the root is added by hand below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.app_common_item_include3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemInclude3Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break leaves id on the view that was not found
    // and the later lookups are skipped.
    missingId: {
      id = R.id.ll_like;
      // A view with this id but another type fails with ClassCastException at this assignment, not
      // with the missing-view message.
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.iv_like;
      LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = ViewBindings.findChildViewById(rootView, id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.txt_share;
      AppCompatTextView txtShare = ViewBindings.findChildViewById(rootView, id);
      if (txtShare == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new AppCommonItemInclude3Binding((LinearLayout) rootView, llLike, ivLike, tvLikeNum, llMessage, tvMessage, llCollect, ivCollect, tvCollect, llShare, txtShare);
    }
    // The resource name is the full package:id/entry form, so with iv_collect absent the message
    // ends in id/iv_collect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
