/*
 * Binds the center_dns_item layout, a ConstraintLayout root holding one text view, and exposes
 * that view as a typed field. Both inflate overloads route through bind, which looks up the child
 * once and throws if it is absent.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterDnsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textContent;

  private CenterDnsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textContent) {
    this.rootView = rootView;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterDnsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterDnsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach false keeps the return value the inflated root; with true, LayoutInflater
    // would hand back the parent instead.
    View root = inflater.inflate(R.layout.center_dns_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterDnsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_content;
      AppCompatTextView textContent = ViewBindings.findChildViewById(rootView, id);
      // A null result jumps past the return to the throw below, with id already set to
      // text_content, so the message names exactly that view.
      if (textContent == null) {
        break missingId;
      }

      return new CenterDnsItemBinding((ConstraintLayout) rootView, textContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
