/*
 * Holds typed references to the views of the music_activity_radio_station layout, so callers can
 * reach them without repeated id lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id in a fixed order and, on the first one not found, throws a
 * NullPointerException naming that id. The root must be a StateLayout: it is cast once for the
 * private root and again for rootStateLayout, so both refer to the same object. Every reference is
 * assigned once in the private constructor and never changes, so a binding stays tied to the view
 * tree it was built from.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.music.R;
import com.welmenia.media.widget.InteractionView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MusicActivityRadioStationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootStateLayout, since bind passes the cast root
   * view for both.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clControl;

  @NonNull
  public final InteractionView collect;

  @NonNull
  public final InteractionView comment;

  @NonNull
  public final FrameLayout flDate;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView ivTime;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final InteractionView like;

  @NonNull
  public final FrameLayout llCover;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ConstraintLayout llRadioDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not looked up by id: bind assigns it the root view itself, so this field and getRoot() give
   * the same StateLayout.
   */
  @NonNull
  public final StateLayout rootStateLayout;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final InteractionView share;

  /**
   * Unlike rootStateLayout, this is found among the root's descendants by R.id.stateLayout, so it
   * is a separate StateLayout nested inside the root.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvDatePick;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvHeadName;

  @NonNull
  public final AppCompatTextView tvStationName;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View view;

  @NonNull
  public final View viewTop;

  /**
   * Private, so bind is the only way to build a binding. Every argument has already been checked
   * non-null there, which is what the NonNull annotations on the fields rely on.
   */
  private MusicActivityRadioStationBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout clControl,
      @NonNull InteractionView collect, @NonNull InteractionView comment,
      @NonNull FrameLayout flDate, @NonNull RoundCornerImageView ivCover,
      @NonNull CircleImageView ivHead, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatTextView ivTime, @NonNull AppCompatImageView ivTop,
      @NonNull InteractionView like, @NonNull FrameLayout llCover, @NonNull LinearLayout llProgress,
      @NonNull ConstraintLayout llRadioDetail, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull StateLayout rootStateLayout,
      @NonNull SeekBar sbProgress, @NonNull InteractionView share,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull Toolbar toolbar,
      @NonNull SpannableTextView tvContent, @NonNull TextView tvCurrentTime,
      @NonNull AppCompatTextView tvDatePick, @NonNull AppCompatTextView tvExchange,
      @NonNull AppCompatTextView tvHeadName, @NonNull AppCompatTextView tvStationName,
      @NonNull TextView tvTotalTime, @NonNull View view, @NonNull View viewTop) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clControl = clControl;
    this.collect = collect;
    this.comment = comment;
    this.flDate = flDate;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivPlay = ivPlay;
    this.ivTime = ivTime;
    this.ivTop = ivTop;
    this.like = like;
    this.llCover = llCover;
    this.llProgress = llProgress;
    this.llRadioDetail = llRadioDetail;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootStateLayout = rootStateLayout;
    this.sbProgress = sbProgress;
    this.share = share;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvContent = tvContent;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDatePick = tvDatePick;
    this.tvExchange = tvExchange;
    this.tvHeadName = tvHeadName;
    this.tvStationName = tvStationName;
    this.tvTotalTime = tvTotalTime;
    this.view = view;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    // Typed as StateLayout rather than plain View, so callers can use StateLayout methods on the
    // root without casting.
    return rootView;
  }

  @NonNull
  public static MusicActivityRadioStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityRadioStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is only used
    // to build layout params, and attaching is done separately below so that inflate returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.music_activity_radio_station, parent, false);
    // With attachToParent true the parent must be non-null; a null parent fails with a
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after attaching, so a layout missing a required view throws here even
    // though the root already sits in the parent.
    return bind(root);
  }

  @NonNull
  public static MusicActivityRadioStationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception below.
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id holding that view's
    // id. The first missing view in this order is the one reported, even if later ones are missing
    // too.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views under rootView, not the root itself, and returns null
      // when none has the id; every null check in this block handles that case.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_control;
      ConstraintLayout clControl = ViewBindings.findChildViewById(rootView, id);
      if (clControl == null) {
        break missingId;
      }

      id = R.id.collect;
      InteractionView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.comment;
      InteractionView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.fl_date;
      FrameLayout flDate = ViewBindings.findChildViewById(rootView, id);
      if (flDate == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatTextView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.like;
      InteractionView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.ll_cover;
      FrameLayout llCover = ViewBindings.findChildViewById(rootView, id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_radio_detail;
      ConstraintLayout llRadioDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRadioDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a StateLayout therefore throws
      // ClassCastException here, after the earlier lookups have passed, instead of the
      // missing-view exception.
      StateLayout rootStateLayout = (StateLayout) rootView;

      id = R.id.sb_progress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.share;
      InteractionView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_date_pick;
      AppCompatTextView tvDatePick = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePick == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      AppCompatTextView tvHeadName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      AppCompatTextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, the same object held in
      // rootStateLayout. Arguments must follow the constructor's parameter order exactly: many
      // share a type, such as the four InteractionViews and the AppCompatTextViews, so a swap
      // would still compile.
      return new MusicActivityRadioStationBinding((StateLayout) rootView, appBarLayout, clControl,
          collect, comment, flDate, ivCover, ivHead, ivPlay, ivTime, ivTop, like, llCover,
          llProgress, llRadioDetail, recyclerView, refreshLayout, rootStateLayout, sbProgress,
          share, stateLayout, titleBar, toolbar, tvContent, tvCurrentTime, tvDatePick, tvExchange,
          tvHeadName, tvStationName, tvTotalTime, view, viewTop);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry form,
    // so a missing tv_content gives a message ending in :id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced, so code that handles a
    // missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
