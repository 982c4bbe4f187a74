/*
 * Binds the mall_activity_signin layout, rooted in a FrameLayout, to thirteen typed final fields,
 * among them a CalendarView, a SmartRefreshLayout, a JudgeNestedScrollView and a StateLayout.
 * inflate inflates the layout and passes the root to bind, which can also take an already inflated
 * root. bind finds the thirteen children in a fixed order and stops at the first missing id with a
 * NullPointerException that names it, so every returned binding is complete and its fields never
 * change.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.calendar.CalendarView;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 签到
 */
public final class MallActivitySigninBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout csSign;

  /**
   * Unlike the main mall binding, iv_header is bound here as an AppCompatImageView, so in this
   * layout that id must be on an AppCompatImageView or a subclass of it.
   */
  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final LinearLayout liCalendar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final CalendarView signInCalendar;

  @NonNull
  public final TextView signInDate;

  @NonNull
  public final TextView signScore;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRuleTile;

  @NonNull
  public final AppCompatTextView tvSigninDay;

  @NonNull
  public final AppCompatTextView tvSigninMall;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private MallActivitySigninBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout csSign, @NonNull AppCompatImageView ivHeader,
      @NonNull LinearLayout liCalendar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull JudgeNestedScrollView scrollView, @NonNull CalendarView signInCalendar,
      @NonNull TextView signInDate, @NonNull TextView signScore, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvRuleTile,
      @NonNull AppCompatTextView tvSigninDay, @NonNull AppCompatTextView tvSigninMall) {
    this.rootView = rootView;
    this.csSign = csSign;
    this.ivHeader = ivHeader;
    this.liCalendar = liCalendar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.signInCalendar = signInCalendar;
    this.signInDate = signInDate;
    this.signScore = signScore;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvRuleTile = tvRuleTile;
    this.tvSigninDay = tvSigninDay;
    this.tvSigninMall = tvSigninMall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added below
    // instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.mall_activity_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivitySigninBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block to the throw; returning from inside is the
    // only way past all thirteen checks.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed;
      // checks follow this order, so only the first missing view is named.
      id = R.id.cs_sign;
      // Each lookup's result is cast to the declared local type, so a view with the right id but
      // an incompatible class throws ClassCastException rather than reaching the null check.
      ConstraintLayout csSign = ViewBindings.findChildViewById(rootView, id);
      if (csSign == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.li_calendar;
      LinearLayout liCalendar = ViewBindings.findChildViewById(rootView, id);
      if (liCalendar == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sign_in_calendar;
      CalendarView signInCalendar = ViewBindings.findChildViewById(rootView, id);
      if (signInCalendar == null) {
        break missingId;
      }

      id = R.id.sign_in_date;
      TextView signInDate = ViewBindings.findChildViewById(rootView, id);
      if (signInDate == null) {
        break missingId;
      }

      id = R.id.sign_score;
      TextView signScore = ViewBindings.findChildViewById(rootView, id);
      if (signScore == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_rule_tile;
      TextView tvRuleTile = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTile == null) {
        break missingId;
      }

      id = R.id.tv_signin_day;
      AppCompatTextView tvSigninDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninDay == null) {
        break missingId;
      }

      id = R.id.tv_signin_mall;
      AppCompatTextView tvSigninMall = ViewBindings.findChildViewById(rootView, id);
      if (tvSigninMall == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if the root of the bound view is
      // another type.
      return new MallActivitySigninBinding((FrameLayout) rootView, csSign, ivHeader, liCalendar,
          refreshLayout, scrollView, signInCalendar, signInDate, signScore, stateLayout, titleBar,
          tvRuleTile, tvSigninDay, tvSigninMall);
    }
    // This String missingId does not clash with the label above, since labels and locals are
    // separate namespaces; getResourceName turns the saved id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
