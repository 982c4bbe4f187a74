/*
 * Binds the program layout, a ConstraintLayout root, to typed final fields for seven child views
 * and the root itself. inflate inflates the root, attaches it only on request, then delegates to
 * bind. bind resolves the children in a fixed order and throws NullPointerException naming the
 * first missing id. The private rootView_ and the public rootView field both end up referring to
 * the one root view.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;

public final class NewsFragmentProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final RecyclerView recycleViewTvLeft;

  @NonNull
  public final RecyclerView recycleViewTvRight;

  /**
   * Not a child view: bind passes the root cast to ConstraintLayout here, so callers can reach the
   * root through this field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvChannelName;

  private NewsFragmentProgramBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView close, @NonNull View divider, @NonNull FrameLayout flTop,
      @NonNull RecyclerView recycleViewTvLeft, @NonNull RecyclerView recycleViewTvRight,
      @NonNull ConstraintLayout rootView, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvChannelName) {
    this.rootView_ = rootView_;
    this.close = close;
    this.divider = divider;
    this.flTop = flTop;
    this.recycleViewTvLeft = recycleViewTvLeft;
    this.recycleViewTvRight = recycleViewTvRight;
    this.rootView = rootView;
    this.stateLayout = stateLayout;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static NewsFragmentProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachToParent alone decides whether the root is added. In
    // that case parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.news_fragment_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentProgramBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and stop at the first null. id then names the view reported in the
    // exception below.
    missingId: {
      id = R.id.close;
      // The generic lookup result is cast to the declared type on assignment. A view of another
      // class under this id therefore fails with ClassCastException rather than being reported as
      // missing.
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.recycleView_tv_left;
      RecyclerView recycleViewTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTvLeft == null) {
        break missingId;
      }

      id = R.id.recycleView_tv_right;
      RecyclerView recycleViewTvRight = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewTvRight == null) {
        break missingId;
      }

      // The root cast happens before stateLayout and tvChannelName are looked up. A root of the
      // wrong type fails here even if those two views are also absent.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // The first argument fills rootView_ and the local rootView_ fills the public rootView, so
      // both fields receive the same root.
      return new NewsFragmentProgramBinding((ConstraintLayout) rootView, close, divider, flTop,
          recycleViewTvLeft, recycleViewTvRight, rootView_, stateLayout, tvChannelName);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
