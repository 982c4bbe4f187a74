/*
 * Holds typed references to the views of the mall_earn_integral_stay_time layout: a
 * ConstraintLayout root with a LinearLayoutCompat, three ProgressBars and nine AppCompatTextViews.
 * Both inflate overloads inflate the layout and pass its root to bind, and a caller can also call
 * bind on a view it inflated itself. bind looks up each child by resource id and builds the
 * instance only when all of them are found. Otherwise it throws a NullPointerException that names
 * the first id it could not find. All references are final and set once in the private
 * constructor.
 */
package com.welmenia.media.mall.databinding;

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

import com.welmenia.media.mall.R;

public final class MallEarnIntegralStayTimeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as clClientStayTime.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and getRoot refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clClientStayTime;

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
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private MallEarnIntegralStayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClientStayTime, @NonNull LinearLayoutCompat llIntegral,
      @NonNull ProgressBar pbLineProgress1, @NonNull ProgressBar pbLineProgress2,
      @NonNull ProgressBar pbStayTimeProgress, @NonNull AppCompatTextView tv10Mins,
      @NonNull AppCompatTextView tv20Mins, @NonNull AppCompatTextView tv30Mins,
      @NonNull AppCompatTextView tvFirstIntegral, @NonNull AppCompatTextView tvSecondIntegral,
      @NonNull AppCompatTextView tvStayTimeProgress, @NonNull AppCompatTextView tvThirdIntegral,
      @NonNull AppCompatTextView tvTop, @NonNull AppCompatTextView tvTop2) {
    this.rootView = rootView;
    this.clClientStayTime = clClientStayTime;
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

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * to anything.
   */
  @NonNull
  public static MallEarnIntegralStayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is then used for addView.
   */
  @NonNull
  public static MallEarnIntegralStayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // always false here and is done by addView below, so bind gets the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.mall_earn_integral_stay_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallEarnIntegralStayTimeBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast, not searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here, before any id lookup.
      ConstraintLayout clClientStayTime = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss, so when several views are absent
      // only the earliest one in this sequence is reported. For example, with both tv_top and
      // tv_top_2 missing, the message names tv_top.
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

      // Reached only when all thirteen lookups succeed; the root is passed twice, once as the
      // private root and once as clClientStayTime.
      return new MallEarnIntegralStayTimeBinding((ConstraintLayout) rootView, clClientStayTime,
          llIntegral, pbLineProgress1, pbLineProgress2, pbStayTimeProgress, tv10Mins, tv20Mins,
          tv30Mins, tvFirstIntegral, tvSecondIntegral, tvStayTimeProgress, tvThirdIntegral, tvTop,
          tvTop2);
    }
    // Reached only through a break; getResourceName turns the numeric id still held in id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
