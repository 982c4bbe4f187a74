/*
 * Binds the news_item_pie_chart layout, exposing its LinearLayout root, a divider view, a PieView
 * and a RecyclerView. inflate creates the tree and passes it to bind, which looks up
 * component_divider, pie_chart and recycler_view in that order. It constructs the binding only
 * when all three are found. The first absent one ends the search with a NullPointerException
 * naming its id.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.pieView.PieView;

public final class NewsItemPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Typed as PieView, so the view under R.id.pie_chart must be a PieView or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final PieView pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  private NewsItemPieChartBinding(@NonNull LinearLayout rootView, @NonNull View componentDivider,
      @NonNull PieView pieChart, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the layout root is returned; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.news_item_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemPieChartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached once every lookup succeeds; rootView must be a LinearLayout for the cast.
      return new NewsItemPieChartBinding((LinearLayout) rootView, componentDivider, pieChart,
          recyclerView);
    }
    // id still names the lookup that broke out, for example R.id.pie_chart when only the chart is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
