/*
 * Binds main_fragment_my_city: a FrameLayout root holding a PhotoView, a RecyclerView and a
 * RelativeLayout. inflate produces the tree, and bind resolves the three children by id in that
 * order. bind throws a NullPointerException that names the first id it fails to find.
 */
package com.welmenia.media.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.welmenia.media.main.R;

public final class MainFragmentMyCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView ivCityMap;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final RelativeLayout rlCountyList;

  private MainFragmentMyCityBinding(@NonNull FrameLayout rootView, @NonNull PhotoView ivCityMap,
      @NonNull RecyclerView rec, @NonNull RelativeLayout rlCountyList) {
    this.rootView = rootView;
    this.ivCityMap = ivCityMap;
    this.rec = rec;
    this.rlCountyList = rlCountyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMyCityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflater has no container to build layout params from, and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMyCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_my_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMyCityBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_city_map;
      PhotoView ivCityMap = ViewBindings.findChildViewById(rootView, id);
      if (ivCityMap == null) {
        break missingId;
      }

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

      // A root other than FrameLayout fails this cast with ClassCastException; all three children
      // have been found by this point.
      return new MainFragmentMyCityBinding((FrameLayout) rootView, ivCityMap, rec, rlCountyList);
    }
    // Reached only through a break, with id holding the last id tried. For example, id is R.id.rec
    // when the PhotoView was found but the RecyclerView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
