/*
 * Binds the app_common_item_24_new layout, whose root is a LinearLayout, to eight plain view
 * fields. This layout has no included sub-bindings. The inflate overloads inflate the layout and
 * delegate to bind. bind finds each required child by id, in the order the fields are declared,
 * and builds the binding only when all eight are present. The first absent id is reported through
 * a NullPointerException.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem24NewBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final RoundCornerImageView ivIcon;

  /**
   * The views come in numbered pairs, each with its own id: ll_marquee_1/2, marquee_1/2 and
   * view_dot1/2.
   */
  @NonNull
  public final LinearLayoutCompat llMarquee1;

  @NonNull
  public final LinearLayoutCompat llMarquee2;

  @NonNull
  public final FrameLayout marquee1;

  @NonNull
  public final FrameLayout marquee2;

  @NonNull
  public final View viewDot1;

  @NonNull
  public final View viewDot2;

  /**
   * Called only from bind, once every argument has been checked non-null.
   */
  private AppCommonItem24NewBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull RoundCornerImageView ivIcon, @NonNull LinearLayoutCompat llMarquee1,
      @NonNull LinearLayoutCompat llMarquee2, @NonNull FrameLayout marquee1,
      @NonNull FrameLayout marquee2, @NonNull View viewDot1, @NonNull View viewDot2) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivIcon = ivIcon;
    this.llMarquee1 = llMarquee1;
    this.llMarquee2 = llMarquee2;
    this.marquee1 = marquee1;
    this.marquee2 = marquee2;
    this.viewDot1 = viewDot1;
    this.viewDot2 = viewDot2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem24NewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem24NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is left to the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_24_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem24NewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // A null from any lookup jumps past the constructor call to the error code, with id naming
    // that lookup. For example, if marquee_2 is absent, ll_marquee_1, ll_marquee_2 and marquee_1
    // were already found, and R.id.marquee_2 is reported.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundCornerImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_marquee_1;
      LinearLayoutCompat llMarquee1 = ViewBindings.findChildViewById(rootView, id);
      if (llMarquee1 == null) {
        break missingId;
      }

      id = R.id.ll_marquee_2;
      LinearLayoutCompat llMarquee2 = ViewBindings.findChildViewById(rootView, id);
      if (llMarquee2 == null) {
        break missingId;
      }

      id = R.id.marquee_1;
      FrameLayout marquee1 = ViewBindings.findChildViewById(rootView, id);
      if (marquee1 == null) {
        break missingId;
      }

      id = R.id.marquee_2;
      FrameLayout marquee2 = ViewBindings.findChildViewById(rootView, id);
      if (marquee2 == null) {
        break missingId;
      }

      id = R.id.view_dot1;
      View viewDot1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot1 == null) {
        break missingId;
      }

      id = R.id.view_dot2;
      View viewDot2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDot2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AppCommonItem24NewBinding((LinearLayout) rootView, componentDivider, ivIcon,
          llMarquee1, llMarquee2, marquee1, marquee2, viewDot1, viewDot2);
    }
    // The numeric id is turned into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
