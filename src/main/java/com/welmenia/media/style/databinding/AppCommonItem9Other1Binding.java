/*
 * Binds the app_common_item_9_other_1 layout to seven child views looked up by ID and to frAll,
 * which is the root itself. inflate loads the layout and hands its root to bind. bind resolves the
 * children in a fixed order, takes frAll straight from the root, and only then builds the binding.
 * If any child is missing, the lookup stops and a NullPointerException names that child's
 * resource.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem9Other1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView atlasMessage;

  @NonNull
  public final TextView commentName;

  /**
   * Same object as the private rootView, because bind assigns it from the root rather than
   * searching for it.
   */
  @NonNull
  public final FrameLayout frAll;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout liReply;

  @NonNull
  public final RelativeLayout reSubAll;

  @NonNull
  public final RelativeLayout reTop;

  @NonNull
  public final TextView tvCommentTime;

  private AppCommonItem9Other1Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView atlasMessage, @NonNull TextView commentName,
      @NonNull FrameLayout frAll, @NonNull CircleImageView ivHead, @NonNull LinearLayout liReply,
      @NonNull RelativeLayout reSubAll, @NonNull RelativeLayout reTop,
      @NonNull TextView tvCommentTime) {
    this.rootView = rootView;
    this.atlasMessage = atlasMessage;
    this.commentName = commentName;
    this.frAll = frAll;
    this.ivHead = ivHead;
    this.liReply = liReply;
    this.reSubAll = reSubAll;
    this.reTop = reTop;
    this.tvCommentTime = tvCommentTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem9Other1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem9Other1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_9_other_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem9Other1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atlas_message;
      AppCompatTextView atlasMessage = ViewBindings.findChildViewById(rootView, id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      // No lookup here: findChildViewById only searches below the root, so the root's own view is
      // taken by casting it, and this step cannot trigger the missing-ID path. A root that is not
      // a FrameLayout throws ClassCastException here, before the later lookups run.
      FrameLayout frAll = (FrameLayout) rootView;

      // id still holds comment_name after the frAll step and is reassigned here, so a failure
      // below still reports the correct missing ID.
      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.li_reply;
      LinearLayout liReply = ViewBindings.findChildViewById(rootView, id);
      if (liReply == null) {
        break missingId;
      }

      id = R.id.re_sub_all;
      RelativeLayout reSubAll = ViewBindings.findChildViewById(rootView, id);
      if (reSubAll == null) {
        break missingId;
      }

      id = R.id.re_top;
      RelativeLayout reTop = ViewBindings.findChildViewById(rootView, id);
      if (reTop == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as frAll, so getRoot() and
      // frAll return the same view.
      return new AppCommonItem9Other1Binding((FrameLayout) rootView, atlasMessage, commentName,
          frAll, ivHead, liReply, reSubAll, reTop, tvCommentTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
