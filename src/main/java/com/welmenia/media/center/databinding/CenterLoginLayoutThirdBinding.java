/*
 * Binds the third-party login block, whose ConstraintLayout root also serves as its re_bottom
 * view, plus a recycler list, a relative container and a label. bind takes the root as re_bottom
 * directly, then finds the other three views by id and throws on the first one missing. The login
 * screen binding calls bind on its included view, so failures here surface while that outer
 * binding is being built.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterLoginLayoutThirdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout reBottom;

  @NonNull
  public final RecyclerView thirdLogin;

  @NonNull
  public final RelativeLayout thirdRoot;

  @NonNull
  public final TextView tvOthers;

  private CenterLoginLayoutThirdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout reBottom, @NonNull RecyclerView thirdLogin,
      @NonNull RelativeLayout thirdRoot, @NonNull TextView tvOthers) {
    this.rootView = rootView;
    this.reBottom = reBottom;
    this.thirdLogin = thirdLogin;
    this.thirdRoot = thirdRoot;
    this.tvOthers = tvOthers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginLayoutThirdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginLayoutThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.center_login_layout_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginLayoutThirdBinding bind(@NonNull View rootView) {
    // The root view itself is the re_bottom layout.
    ConstraintLayout re_bottom = (ConstraintLayout) rootView;
    int id;
    // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before any missing-id check.
    missingId: {
      id = R.id.third_login;
      RecyclerView thirdLogin = ViewBindings.findChildViewById(rootView, id);
      if (thirdLogin == null) {
        break missingId;
      }

      id = R.id.third_root;
      RelativeLayout thirdRoot = ViewBindings.findChildViewById(rootView, id);
      if (thirdRoot == null) {
        break missingId;
      }

      id = R.id.tv_others;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      // rootView is cast again here, so both arguments are the same object and reBottom and
      // getRoot() are interchangeable.
      return new CenterLoginLayoutThirdBinding((ConstraintLayout) rootView, re_bottom, thirdLogin,
          thirdRoot, tvOthers);
    }
    // Reached only through a break, with id holding one of the three searched ids; re_bottom can
    // never be reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
