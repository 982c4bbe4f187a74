/*
 * Binds the fragment_undefined layout, a LinearLayout whose only required child is the btn_upgrade
 * button. The inflate overloads inflate the layout and pass the root to bind, which fails with a
 * NullPointerException naming btn_upgrade if that button is absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welmenia.media.style.R;

public final class FragmentUndefinedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpgrade;

  private FragmentUndefinedBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnUpgrade) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUndefinedBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no layout params here, because there is no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUndefinedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params, and the root is added to it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_undefined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUndefinedBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the exception below can only ever name btn_upgrade.
    missingId: {
      id = R.id.btn_upgrade;
      AppCompatButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here.
      return new FragmentUndefinedBinding((LinearLayout) rootView, btnUpgrade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
