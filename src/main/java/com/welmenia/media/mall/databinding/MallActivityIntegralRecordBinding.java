/*
 * Wraps the six views of the integral-record screen layout, whose root is a LinearLayout, in a
 * binding with typed public fields. inflate builds the root from the layout resource and
 * optionally adds it to a parent before delegating to bind. bind resolves each child by ID and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MallActivityIntegralRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView currentIntegralTv;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  private MallActivityIntegralRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView currentIntegralTv, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull JudgeNestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.currentIntegralTv = currentIntegralTv;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout the binding was built on, which is either the root produced by
    // inflate or the view given to bind.
    return rootView;
  }

  @NonNull
  public static MallActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityIntegralRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout's own
    // LinearLayout root, which bind casts later.
    View root = inflater.inflate(R.layout.mall_activity_integral_record, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityIntegralRecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves the failed ID behind for the error
    // message.
    int id;
    missingId: {
      id = R.id.current_integral_tv;
      AppCompatTextView currentIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      // All six views were found; the cast of rootView to LinearLayout fails if bind is handed a
      // root of another type.
      return new MallActivityIntegralRecordBinding((LinearLayout) rootView, currentIntegralTv,
          recycleView, refreshLayout, scrollView, stateLayout, titleBar);
    }
    // For instance, a layout lacking scrollView but having the three views checked before it stops
    // at that lookup, and the exception text ends with the scrollView resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
