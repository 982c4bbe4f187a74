/*
 * Binds the center_layout_client_stay_time layout, a ConstraintLayout root holding thirteen child
 * views: three ProgressBars, one LinearLayoutCompat and nine AppCompatTextViews. inflate builds
 * the tree and calls bind, and bind resolves the thirteen ids one after another. The first id that
 * yields no view stops the walk and is named in a NullPointerException. A returned binding
 * therefore always has every field set. It keeps no state beyond those references, so it stays
 * tied to the one view tree it was built from.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;

public final class CenterLayoutClientStayTimeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it without a cast; bind casts the passed view to
   * this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llIntegral;

  @NonNull
  public final ProgressBar pbLineProgress1;

  @NonNull
  public final ProgressBar pbLineProgress2;

  @NonNull
  public final ProgressBar pbStayTimeProgress;

  @NonNull
  public final AppCompatTextView tv10Mins;

  @NonNull
  public final AppCompatTextView tv20Mins;

  @NonNull
  public final AppCompatTextView tv30Mins;

  @NonNull
  public final AppCompatTextView tvFirstIntegral;

  @NonNull
  public final AppCompatTextView tvSecondIntegral;

  @NonNull
  public final AppCompatTextView tvStayTimeProgress;

  @NonNull
  public final AppCompatTextView tvThirdIntegral;

  @NonNull
  public final AppCompatTextView tvTop;

  @NonNull
  public final AppCompatTextView tvTop2;

  /**
   * Private, so a binding is only made by bind after every lookup has succeeded.
   */
  private CenterLayoutClientStayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llIntegral, @NonNull ProgressBar pbLineProgress1,
      @NonNull ProgressBar pbLineProgress2, @NonNull ProgressBar pbStayTimeProgress,
      @NonNull AppCompatTextView tv10Mins, @NonNull AppCompatTextView tv20Mins,
      @NonNull AppCompatTextView tv30Mins, @NonNull AppCompatTextView tvFirstIntegral,
      @NonNull AppCompatTextView tvSecondIntegral, @NonNull AppCompatTextView tvStayTimeProgress,
      @NonNull AppCompatTextView tvThirdIntegral, @NonNull AppCompatTextView tvTop,
      @NonNull AppCompatTextView tvTop2) {
    this.rootView = rootView;
    this.llIntegral = llIntegral;
    this.pbLineProgress1 = pbLineProgress1;
    this.pbLineProgress2 = pbLineProgress2;
    this.pbStayTimeProgress = pbStayTimeProgress;
    this.tv10Mins = tv10Mins;
    this.tv20Mins = tv20Mins;
    this.tv30Mins = tv30Mins;
    this.tvFirstIntegral = tvFirstIntegral;
    this.tvSecondIntegral = tvSecondIntegral;
    this.tvStayTimeProgress = tvStayTimeProgress;
    this.tvThirdIntegral = tvThirdIntegral;
    this.tvTop = tvTop;
    this.tvTop2 = tvTop2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not applied, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so it returns the layout's root rather than
    // the parent. That root is what bind needs.
    View root = inflater.inflate(R.layout.center_layout_client_stay_time, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLayoutClientStayTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in field order. If only tv_third_integral is missing, ten succeed, the
    // eleventh breaks out, and the message names tv_third_integral.
    missingId: {
      id = R.id.ll_integral;
      LinearLayoutCompat llIntegral = ViewBindings.findChildViewById(rootView, id);
      if (llIntegral == null) {
        break missingId;
      }

      id = R.id.pb_line_progress_1;
      ProgressBar pbLineProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (pbLineProgress1 == null) {
        break missingId;
      }

      id = R.id.pb_line_progress_2;
      ProgressBar pbLineProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (pbLineProgress2 == null) {
        break missingId;
      }

      id = R.id.pb_stay_time_progress;
      // A view found under pb_stay_time_progress must be a ProgressBar or a subclass. Any other
      // type fails the implicit cast at this assignment with ClassCastException rather than the
      // missing-view message.
      ProgressBar pbStayTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbStayTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_10_mins;
      AppCompatTextView tv10Mins = ViewBindings.findChildViewById(rootView, id);
      if (tv10Mins == null) {
        break missingId;
      }

      id = R.id.tv_20_mins;
      AppCompatTextView tv20Mins = ViewBindings.findChildViewById(rootView, id);
      if (tv20Mins == null) {
        break missingId;
      }

      id = R.id.tv_30_mins;
      AppCompatTextView tv30Mins = ViewBindings.findChildViewById(rootView, id);
      if (tv30Mins == null) {
        break missingId;
      }

      id = R.id.tv_first_integral;
      AppCompatTextView tvFirstIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstIntegral == null) {
        break missingId;
      }

      id = R.id.tv_second_integral;
      AppCompatTextView tvSecondIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondIntegral == null) {
        break missingId;
      }

      id = R.id.tv_stay_time_progress;
      AppCompatTextView tvStayTimeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvStayTimeProgress == null) {
        break missingId;
      }

      id = R.id.tv_third_integral;
      AppCompatTextView tvThirdIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdIntegral == null) {
        break missingId;
      }

      id = R.id.tv_top;
      AppCompatTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_2;
      AppCompatTextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      // All thirteen references are non-null here. The rootView cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new CenterLayoutClientStayTimeBinding((ConstraintLayout) rootView, llIntegral,
          pbLineProgress1, pbLineProgress2, pbStayTimeProgress, tv10Mins, tv20Mins, tv30Mins,
          tvFirstIntegral, tvSecondIntegral, tvStayTimeProgress, tvThirdIntegral, tvTop, tvTop2);
    }
    // Resolving the name through rootView's resources gives a readable package:type/entry string
    // instead of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
