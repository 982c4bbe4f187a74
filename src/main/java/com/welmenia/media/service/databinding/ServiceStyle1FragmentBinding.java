/*
 * Binds the views of the service_style_1_fragment layout to typed fields so a caller can reach
 * them without lookups of its own. The inflate overloads build the view tree and hand its root to
 * bind. bind finds each required child by id, wraps the two included sections in their own binding
 * objects, and throws a NullPointerException naming the first id it cannot find. The root must be
 * a StateLayout, which getRoot returns and which is also stored as stateLayout.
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

public final class ServiceStyle1FragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout root;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the inner LinearLayout whose id is rootView, not the layout's root; the root is the root
   * field, which getRoot returns.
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

  /**
   * Child binding for the included use-record section, built from the view found under the
   * top_use_record id.
   */
  @NonNull
  public final ServiceIncludeUseRecordBinding topUseRecord;

  @NonNull
  public final ServiceIncludeTopWeatherBinding topWeather;

  private ServiceStyle1FragmentBinding(@NonNull StateLayout root, @NonNull ImageView ivHeader,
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
  public static ServiceStyle1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStyle1FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent, while false
    // keeps the view detached so that attaching happens below, once, before binding.
    View root = inflater.inflate(R.layout.service_style_1_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStyle1FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id holding the id that
    // failed; for example, if toolbar is absent, every earlier lookup has passed and the message
    // names toolbar.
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

      // The state layout is the root itself, so no lookup happens; a root of another type fails
      // here with a ClassCastException rather than through the missing-id path.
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
      // The include is found by its own id first, then its root view is handed to the include's
      // binding class for its inner views.
      ServiceIncludeUseRecordBinding binding_topUseRecord = ServiceIncludeUseRecordBinding.bind(topUseRecord);

      id = R.id.top_weather;
      View topWeather = ViewBindings.findChildViewById(rootView, id);
      if (topWeather == null) {
        break missingId;
      }
      ServiceIncludeTopWeatherBinding binding_topWeather = ServiceIncludeTopWeatherBinding.bind(topWeather);

      return new ServiceStyle1FragmentBinding((StateLayout) rootView, ivHeader, recyclerView,
          refreshLayout, rootView_, scrollView, stateLayout, titleView, toolbar,
          binding_topUseRecord, binding_topWeather);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/toolbar, so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
