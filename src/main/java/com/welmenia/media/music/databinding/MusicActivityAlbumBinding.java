/*
 * Wraps the inflated album screen layout as typed references to its StateLayout root and
 * twenty-three descendant views, including interaction buttons, cover images, a refresh layout
 * with a RecyclerView, and title and text views. Both inflate overloads create the view tree and
 * pass it to bind. bind resolves each required ID in one fixed sequence, and the first absent view
 * ends the search with an exception naming it. When every lookup succeeds, bind calls the private
 * constructor, which stores each reference in a final field. Callers reach the views through those
 * fields and attach the tree through getRoot.
 */
package com.welmenia.media.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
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

public final class MusicActivityAlbumBinding implements ViewBinding {
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final InteractionView collect;

  @NonNull
  public final InteractionView comment;

  @NonNull
  public final CircleImageView ivAuthor;

  @NonNull
  public final RoundCornerImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlayAll;

  @NonNull
  public final AppCompatImageView ivTopCover;

  @NonNull
  public final InteractionView like;

  @NonNull
  public final FrameLayout llCover;

  @NonNull
  public final LinearLayoutCompat llPlayAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Holds the root itself, cast in bind, not a child found by ID.
   */
  @NonNull
  public final StateLayout rootStateLayout;

  @NonNull
  public final InteractionView share;

  /**
   * Looked up by R.id.stateLayout, separately from the root, so it is not the same reference as
   * rootStateLayout.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAlbumName;

  @NonNull
  public final AppCompatTextView tvAuthor;

  @NonNull
  public final SpannableTextView tvIntroduction;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvPlayAll;

  @NonNull
  public final AppCompatTextView tvPlayAllText;

  private MusicActivityAlbumBinding(@NonNull StateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull InteractionView collect,
      @NonNull InteractionView comment, @NonNull CircleImageView ivAuthor,
      @NonNull RoundCornerImageView ivCover, @NonNull AppCompatImageView ivPlayAll,
      @NonNull AppCompatImageView ivTopCover, @NonNull InteractionView like,
      @NonNull FrameLayout llCover, @NonNull LinearLayoutCompat llPlayAll,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull StateLayout rootStateLayout, @NonNull InteractionView share,
      @NonNull StateLayout stateLayout, @NonNull TitleBar titleBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAlbumName, @NonNull AppCompatTextView tvAuthor,
      @NonNull SpannableTextView tvIntroduction, @NonNull AppCompatTextView tvOrder,
      @NonNull AppCompatTextView tvPlayAll, @NonNull AppCompatTextView tvPlayAllText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collect = collect;
    this.comment = comment;
    this.ivAuthor = ivAuthor;
    this.ivCover = ivCover;
    this.ivPlayAll = ivPlayAll;
    this.ivTopCover = ivTopCover;
    this.like = like;
    this.llCover = llCover;
    this.llPlayAll = llPlayAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootStateLayout = rootStateLayout;
    this.share = share;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvAlbumName = tvAlbumName;
    this.tvAuthor = tvAuthor;
    this.tvIntroduction = tvIntroduction;
    this.tvOrder = tvOrder;
    this.tvPlayAll = tvPlayAll;
    this.tvPlayAllText = tvPlayAllText;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_* attributes are not resolved; the
    // caller must set layout params before adding the view anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params for the
    // root; attaching is then done by hand only when the flag asks for it.
    View root = inflater.inflate(R.layout.music_activity_album, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicActivityAlbumBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name below.
    int id;
    // Every failed lookup jumps past the return to the exception below, carrying the ID that was
    // being resolved.
    missingId: {
      id = R.id.app_bar_layout;
      // The generic lookup casts at assignment, so a view with this ID but a different class
      // throws ClassCastException rather than the missing-view exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.iv_author;
      CircleImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCornerImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play_all;
      AppCompatImageView ivPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAll == null) {
        break missingId;
      }

      id = R.id.iv_top_cover;
      AppCompatImageView ivTopCover = ViewBindings.findChildViewById(rootView, id);
      if (ivTopCover == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are absent; if both like
      // and share are missing, the exception names like, because it is checked first.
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

      id = R.id.ll_play_all;
      LinearLayoutCompat llPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (llPlayAll == null) {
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

      // The cast runs after twelve lookups, so a root that is not a StateLayout but lacks one of
      // those views fails with the missing-view exception; with all twelve present, it fails here
      // with ClassCastException.
      StateLayout rootStateLayout = (StateLayout) rootView;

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

      id = R.id.tv_album_name;
      AppCompatTextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_author;
      AppCompatTextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_introduction;
      SpannableTextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_order;
      AppCompatTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_play_all;
      AppCompatTextView tvPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAll == null) {
        break missingId;
      }

      id = R.id.tv_play_all_text;
      AppCompatTextView tvPlayAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayAllText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share a type, so
      // swapping, for example, tvPlayAll and tvPlayAllText would still compile but bind the wrong
      // views. The root goes in twice, as rootView and rootStateLayout.
      return new MusicActivityAlbumBinding((StateLayout) rootView, appBarLayout, collect, comment,
          ivAuthor, ivCover, ivPlayAll, ivTopCover, like, llCover, llPlayAll, recyclerView,
          refreshLayout, rootStateLayout, share, stateLayout, titleBar, toolbar, tvAlbumName,
          tvAuthor, tvIntroduction, tvOrder, tvPlayAll, tvPlayAllText);
    }
    // The message uses the full resource name of the failed ID; for example, a missing toolbar
    // yields a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
