/*
 * Binds the center_activity_invitation_code layout, whose ConstraintLayout root holds a title bar,
 * a Banner with a RectangleIndicator, a StateLayout and a RecyclerView. Either inflate overload
 * inflates the layout and calls bind, and bind can also be used on a root that is already
 * inflated. bind checks the five children in order, and only then casts the root and calls the
 * private constructor, so a returned instance never has a null field.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class CenterActivityInvitationCodeBinding implements ViewBinding {
  /**
   * The only reference to the layout root; getRoot exposes it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final RecyclerView thirdPartyContainer;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The constructor is private, so instances come only from bind, after its null checks.
   */
  private CenterActivityInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull RectangleIndicator indicator,
      @NonNull StateLayout stateLayout, @NonNull RecyclerView thirdPartyContainer,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.stateLayout = stateLayout;
    this.thirdPartyContainer = thirdPartyContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivityInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent, which is
    // used only for layout params. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.center_activity_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is banner, indicator, stateLayout, third_party_container, titleBar. The first
   * missing view leaves its id in id and breaks out.
   */
  @NonNull
  public static CenterActivityInvitationCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      RectangleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.third_party_container;
      RecyclerView thirdPartyContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyContainer == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new CenterActivityInvitationCodeBinding((ConstraintLayout) rootView, banner, indicator,
          stateLayout, thirdPartyContainer, titleBar);
    }
    // For example, if third_party_container is missing, the message ends with a name of the form
    // package:id/third_party_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
