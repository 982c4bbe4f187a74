/*
 * Holds typed references to the nine child views of the earn-integral screen layout, rooted at a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated root to bind. bind looks each view up by ID in a fixed order and stops
 * at the first missing one with a NullPointerException that names it, so a returned binding never
 * carries a null field.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.mall.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MallActivityEarnIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView currentIntegralTv;

  @NonNull
  public final AppCompatTextView currentTv;

  @NonNull
  public final ConstraintLayout integralRoot;

  @NonNull
  public final RoundCornerImageView integralScreenImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MallActivityEarnIntegralBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView currentIntegralTv, @NonNull AppCompatTextView currentTv,
      @NonNull ConstraintLayout integralRoot, @NonNull RoundCornerImageView integralScreenImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.currentIntegralTv = currentIntegralTv;
    this.currentTv = currentTv;
    this.integralRoot = integralRoot;
    this.integralScreenImage = integralScreenImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallActivityEarnIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityEarnIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached so attaching is decided below.
    View root = inflater.inflate(R.layout.mall_activity_earn_integral, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root, not the parent, so lookups run inside the freshly inflated
    // layout.
    return bind(root);
  }

  @NonNull
  public static MallActivityEarnIntegralBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so that, after any break out of the labelled block, the
    // code below knows which view was absent.
    int id;
    missingId: {
      id = R.id.current_integral_tv;
      AppCompatTextView currentIntegralTv = ViewBindings.findChildViewById(rootView, id);
      if (currentIntegralTv == null) {
        break missingId;
      }

      id = R.id.current_tv;
      AppCompatTextView currentTv = ViewBindings.findChildViewById(rootView, id);
      if (currentTv == null) {
        break missingId;
      }

      id = R.id.integral_root;
      ConstraintLayout integralRoot = ViewBindings.findChildViewById(rootView, id);
      if (integralRoot == null) {
        break missingId;
      }

      id = R.id.integral_screen_image;
      RoundCornerImageView integralScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (integralScreenImage == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; binding any other root type
      // fails here with a ClassCastException even after all nine lookups succeed.
      return new MallActivityEarnIntegralBinding((ConstraintLayout) rootView, currentIntegralTv,
          currentTv, integralRoot, integralScreenImage, recyclerView, refreshLayout, stateLayout,
          titleBar, tvTitle);
    }
    // For example, if every view down to stateLayout is found but titleBar is not, id equals
    // R.id.titleBar and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
