/*
 * Binds the center_my_focus_item layout, a LinearLayout root with a CircleImageView, a
 * RelativeLayout, a FollowView and an AppCompatTextView, to typed final fields. inflate creates
 * the tree and bind resolves iv_head, rl_header, tv_focus and tv_name in that order. The private
 * constructor is called only after every lookup returns a view; otherwise bind throws naming the
 * first missing id.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.widget.followView.FollowView;

public final class CenterMyFocusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final RelativeLayout rlHeader;

  /**
   * Looked up by the id tv_focus and typed as FollowView, so the view with that id must be that
   * class, not a plain TextView.
   */
  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvName;

  private CenterMyFocusItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivHead,
      @NonNull RelativeLayout rlHeader, @NonNull FollowView tvFocus,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.rlHeader = rlHeader;
    this.tvFocus = tvFocus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMyFocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent. The caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMyFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout root as the returned view for bind to cast, with the parent
    // used only for layout params.
    View root = inflater.inflate(R.layout.center_my_focus_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMyFocusItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If iv_head is found but rl_header is not, the block exits with id = R.id.rl_header, and
    // tv_focus and tv_name are not searched.
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all four children found. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new CenterMyFocusItemBinding((LinearLayout) rootView, ivHead, rlHeader, tvFocus,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
