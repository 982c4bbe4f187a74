/*
 * Binds the views of the service_style_3_fragment layout, which exposes the same fields as the
 * style 1 binding, to typed fields. The inflate overloads create the view tree and pass its root
 * to bind. bind finds each required child by id in field order, wraps the use-record and weather
 * includes in their own bindings, and throws a NullPointerException naming the first absent id.
 * getRoot and stateLayout both return the root, which must be a StateLayout.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ServiceStyle3FragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout root;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not the layout root: this is the LinearLayout child whose id is rootView, found by lookup,
   * while getRoot returns the StateLayout at the top.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ServiceIncludeUseRecordBinding topUseRecord;

  @NonNull
  public final ServiceIncludeTopWeatherBinding topWeather;

  private ServiceStyle3FragmentBinding(@NonNull StateLayout root, @NonNull ImageView ivHeader,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout rootView, @NonNull JudgeNestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull TextView titleView, @NonNull FrameLayout toolbar,
      @NonNull ServiceIncludeUseRecordBinding topUseRecord,
      @NonNull ServiceIncludeTopWeatherBinding topWeather) {
    this.root = root;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.topUseRecord = topUseRecord;
    this.topWeather = topWeather;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceStyle3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root gets no parent-specific layout params; use the
    // three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStyle3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false for attachToRoot, the call returns the new root rather than the parent, which is
    // what bind needs; any attaching then happens through addView.
    View root = inflater.inflate(R.layout.service_style_3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStyle3FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed check break to the single error path below, with id
    // already set to the id just tried; if the scrollView lookup fails, the message names
    // scrollView even though iv_header and the lookups before it succeeded.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // No lookup is needed because the state layout is the root; if the root is not a
      // StateLayout, this cast throws ClassCastException, which the missing-id path does not
      // handle.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_use_record;
      View topUseRecord = ViewBindings.findChildViewById(rootView, id);
      if (topUseRecord == null) {
        break missingId;
      }
      // The include's root view is found first and then handed to its binding class, which does
      // the lookups of the views inside it.
      ServiceIncludeUseRecordBinding binding_topUseRecord = ServiceIncludeUseRecordBinding.bind(topUseRecord);

      id = R.id.top_weather;
      View topWeather = ViewBindings.findChildViewById(rootView, id);
      if (topWeather == null) {
        break missingId;
      }
      ServiceIncludeTopWeatherBinding binding_topWeather = ServiceIncludeTopWeatherBinding.bind(topWeather);

      return new ServiceStyle3FragmentBinding((StateLayout) rootView, ivHeader, recyclerView,
          refreshLayout, rootView_, scrollView, stateLayout, titleView, toolbar,
          binding_topUseRecord, binding_topWeather);
    }
    // Converts the numeric id into its full resource name, so the message reads as, for example, a
    // name ending in id/toolbar instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
