/*
 * Binds the center_layout_seek_dialog layout: a ConstraintLayout root with one Captcha child,
 * found by id in bind. Either inflate overload produces the view tree and passes it to bind, which
 * throws and names captcha's id if that child is absent.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.captcha.Captcha;

public final class CenterLayoutSeekDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Captcha captcha;

  /**
   * Private; instances come only from bind once the Captcha lookup has succeeded.
   */
  private CenterLayoutSeekDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Captcha captcha) {
    this.rootView = rootView;
    this.captcha = captcha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at the inflater so bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.center_layout_seek_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLayoutSeekDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, a failure here always reports the captcha id.
    missingId: {
      id = R.id.captcha;
      Captcha captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a ConstraintLayout.
      return new CenterLayoutSeekDialogBinding((ConstraintLayout) rootView, captcha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
