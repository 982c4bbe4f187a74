/*
 * Binds the views of the service_style_2_fragment layout to typed fields, including a card
 * container and a DslTabLayout alongside the list. inflate builds the view tree and passes its
 * root to bind. bind looks up each required child by id in a fixed order, binds the two included
 * sections through their own binding classes, and throws a NullPointerException naming the first
 * id not found. The root must be a StateLayout, which both getRoot and the stateLayout field
 * return.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.service.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.sctvcloud.dsltablayout.DslTabLayout;

public final class ServiceStyle2FragmentBinding implements ViewBinding {
  @NonNull
  private final StateLayout root;

  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the inner LinearLayout with id rootView, a child of the root, not the root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final ServiceIncludeUseRecordBinding topUseRecord;

  @NonNull
  public final ServiceIncludeTopWeatherBinding topWeather;

  private ServiceStyle2FragmentBinding(@NonNull StateLayout root, @NonNull LinearLayout cardRoot,
      @NonNull ImageView ivHeader, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull DslTabLayout tabLayout, @NonNull ServiceIncludeUseRecordBinding topUseRecord,
      @NonNull ServiceIncludeTopWeatherBinding topWeather) {
    this.root = root;
    this.cardRoot = cardRoot;
    this.ivHeader = ivHeader;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.topUseRecord = topUseRecord;
    this.topWeather = topWeather;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return root;
  }

  @NonNull
  public static ServiceStyle2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceStyle2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params here; the explicit addView below does
    // the attaching, so bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.service_style_2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceStyle2FragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it still holds the failing id; if
    // tab_layout is missing, card_root, iv_header, recycler_view and rootView have already been
    // found and the error names tab_layout.
    missingId: {
      id = R.id.card_root;
      LinearLayout cardRoot = ViewBindings.findChildViewById(rootView, id);
      if (cardRoot == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // This layout uses recycler_view as the id, unlike the camel-case recyclerView used by the
      // style 1 and style 3 layouts.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Cast without a lookup: the root is the state layout, and a root of another type throws
      // ClassCastException instead of the missing-id error.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_use_record;
      View topUseRecord = ViewBindings.findChildViewById(rootView, id);
      if (topUseRecord == null) {
        break missingId;
      }
      ServiceIncludeUseRecordBinding binding_topUseRecord = ServiceIncludeUseRecordBinding.bind(topUseRecord);

      id = R.id.top_weather;
      View topWeather = ViewBindings.findChildViewById(rootView, id);
      if (topWeather == null) {
        break missingId;
      }
      ServiceIncludeTopWeatherBinding binding_topWeather = ServiceIncludeTopWeatherBinding.bind(topWeather);

      return new ServiceStyle2FragmentBinding((StateLayout) rootView, cardRoot, ivHeader,
          recyclerView, rootView_, stateLayout, tabLayout, binding_topUseRecord, binding_topWeather
          );
    }
    // The resource name, for example one ending in id/tab_layout, replaces the bare integer in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
