/*
 * Binds main_fragment_sc_province, a FrameLayout root with a MapView, three image views, a
 * LinearLayout, a RecyclerView, a RelativeLayout and a text view. Each inflate overload ends in
 * bind, which looks the eight children up with ViewBindings.findChildViewById in declaration order
 * and throws on the first absent id. Because every lookup must succeed before the constructor
 * runs, a returned binding never holds a null field. A layout change that removes or retypes one
 * of these ids breaks every caller of bind at once.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.mapview.view.MapView;
import com.welmenia.media.main.R;

public final class MainFragmentScProvinceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivEnlargeMap;

  @NonNull
  public final AppCompatImageView ivNarrowMap;

  @NonNull
  public final AppCompatImageView ivReset;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final MapView map;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout rlCountyList;

  @NonNull
  public final AppCompatTextView tvMapScale;

  private MainFragmentScProvinceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivEnlargeMap, @NonNull AppCompatImageView ivNarrowMap,
      @NonNull AppCompatImageView ivReset, @NonNull LinearLayout llHandle,
      @NonNull MapView map, @NonNull RecyclerView rec, @NonNull RelativeLayout rlCountyList,
      @NonNull AppCompatTextView tvMapScale) {
    this.rootView = rootView;
    this.ivEnlargeMap = ivEnlargeMap;
    this.ivNarrowMap = ivNarrowMap;
    this.ivReset = ivReset;
    this.llHandle = llHandle;
    this.map = map;
    this.rec = rec;
    this.rlCountyList = rlCountyList;
    this.tvMapScale = tvMapScale;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentScProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentScProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when attachToParent is true, and it throws if
    // parent is null at that point.
    View root = inflater.inflate(R.layout.main_fragment_sc_province, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentScProvinceBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_enlarge_map;
      AppCompatImageView ivEnlargeMap = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlargeMap == null) {
        break missingId;
      }

      id = R.id.iv_narrow_map;
      AppCompatImageView ivNarrowMap = ViewBindings.findChildViewById(rootView, id);
      if (ivNarrowMap == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      AppCompatImageView ivReset = ViewBindings.findChildViewById(rootView, id);
      if (ivReset == null) {
        break missingId;
      }

      id = R.id.ll_handle;
      LinearLayout llHandle = ViewBindings.findChildViewById(rootView, id);
      if (llHandle == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // rec is searched only among this root's descendants, so a view with the same id in another
      // layout does not interfere.
      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.rl_county_list;
      RelativeLayout rlCountyList = ViewBindings.findChildViewById(rootView, id);
      if (rlCountyList == null) {
        break missingId;
      }

      id = R.id.tv_map_scale;
      AppCompatTextView tvMapScale = ViewBindings.findChildViewById(rootView, id);
      if (tvMapScale == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new MainFragmentScProvinceBinding((FrameLayout) rootView, ivEnlargeMap, ivNarrowMap,
          ivReset, llHandle, map, rec, rlCountyList, tvMapScale);
    }
    // Example: with iv_reset missing, the two image views before it resolve and id is
    // R.id.iv_reset when the break fires. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
