/*
 * Binds the app_common_item_comment_10 layout, a LinearLayout root holding a c_content text view,
 * and exposes that root a second time as liSubCommentAll. bind performs one ID lookup and throws a
 * NullPointerException naming c_content if it is absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItemComment10Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cContent;

  /**
   * Refers to the root itself, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout liSubCommentAll;

  private AppCommonItemComment10Binding(@NonNull LinearLayout rootView, @NonNull TextView cContent,
      @NonNull LinearLayout liSubCommentAll) {
    this.rootView = rootView;
    this.cContent = cContent;
    this.liSubCommentAll = liSubCommentAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItemComment10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItemComment10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_comment_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItemComment10Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.c_content;
      TextView cContent = ViewBindings.findChildViewById(rootView, id);
      if (cContent == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, since findChildViewById searches only the
      // root's descendants. This step never takes the missing-ID path.
      LinearLayout liSubCommentAll = (LinearLayout) rootView;

      return new AppCommonItemComment10Binding((LinearLayout) rootView, cContent, liSubCommentAll);
    }
    // Only c_content can be missing here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
