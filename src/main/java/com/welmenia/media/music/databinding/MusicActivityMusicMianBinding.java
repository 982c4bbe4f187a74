/*
 * Gives typed access to the views of the music_activity_music_mian layout, so callers reach each
 * one through a field instead of their own lookups. A caller either inflates the layout through
 * one of the two inflate methods or hands an existing root to bind. Both paths end in bind, which
 * finds every required child by id under the root and passes them all to the private constructor.
 * The object holds no state beyond these final references and the root FrameLayout that getRoot
 * returns. If any required child is absent, no binding is built and bind throws instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.music.R;
import com.welmenia.media.widget.toolbar.TitleBar;

import eightbitlab.com.blurview.BlurView;

public final class MusicActivityMusicMianBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot so the ViewBinding
   * contract has one source for it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and never null: the constructor is private and is called only
   * from bind, after every lookup has returned a non-null view.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final LinearLayout interactCollect;

  @NonNull
  public final LinearLayout interactComment;

  @NonNull
  public final LinearLayout interactLike;

  @NonNull
  public final View interactLine;

  @NonNull
  public final LinearLayout interactPlaylist;

  @NonNull
  public final LinearLayout interactShare;

  @NonNull
  public final CircleImageView ivAuthor;

  /**
   * Declared as AppCompatTextView, so bind assigns whatever view carries this id to that type; a
   * view of an unrelated class under the id would fail with ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final AppCompatTextView ivClock;

  @NonNull
  public final LottieAnimationView ivCollect;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivPlayingBg;

  @NonNull
  public final AppCompatImageView ivPlaylist;

  @NonNull
  public final AppCompatImageView ivPrev;

  @NonNull
  public final RoundCornerImageView ivSongCover;

  /**
   * Like ivClock, this is a text view despite its prefix, and bind's lookup result is assigned to
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView ivSpeed;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final ConstraintLayout llControl;

  @NonNull
  public final FlexboxLayout llInteraction;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llSourceAlbum;

  @NonNull
  public final AppCompatTextView saTvMore;

  @NonNull
  public final AppCompatTextView saTvTitle;

  /**
   * Plain platform SeekBar, found under R.id.sbProgress like the other views; its range and
   * listener are not set here.
   */
  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final FrameLayout tipsClose;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final AppCompatTextView tipsTvContent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvArtist;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final AppCompatTextView tvLike;

  /**
   * Typed as the project's BLTextView, so the layout must declare that class under
   * R.id.tv_playCount for the assignment in bind to succeed.
   */
  @NonNull
  public final BLTextView tvPlayCount;

  @NonNull
  public final AppCompatTextView tvSongName;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private so the only way to get an instance is through bind, which guarantees every argument is
   * non-null; the parameter order here must match the argument order in bind's return statement,
   * since many parameters share a type and a swap would not fail to compile.
   */
  private MusicActivityMusicMianBinding(@NonNull FrameLayout rootView, @NonNull BlurView blurView,
      @NonNull FrameLayout flPlay, @NonNull LinearLayout interactCollect,
      @NonNull LinearLayout interactComment, @NonNull LinearLayout interactLike,
      @NonNull View interactLine, @NonNull LinearLayout interactPlaylist,
      @NonNull LinearLayout interactShare, @NonNull CircleImageView ivAuthor,
      @NonNull AppCompatTextView ivClock, @NonNull LottieAnimationView ivCollect,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivNext,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivPlayingBg,
      @NonNull AppCompatImageView ivPlaylist, @NonNull AppCompatImageView ivPrev,
      @NonNull RoundCornerImageView ivSongCover, @NonNull AppCompatTextView ivSpeed,
      @NonNull LinearLayout llAuthor, @NonNull ConstraintLayout llControl,
      @NonNull FlexboxLayout llInteraction, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llSourceAlbum, @NonNull AppCompatTextView saTvMore,
      @NonNull AppCompatTextView saTvTitle, @NonNull SeekBar sbProgress,
      @NonNull FrameLayout tipsClose, @NonNull ConstraintLayout tipsLayout,
      @NonNull AppCompatTextView tipsTvContent, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvArtist, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvComment, @NonNull TextView tvCurrentTime,
      @NonNull AppCompatTextView tvLike, @NonNull BLTextView tvPlayCount,
      @NonNull AppCompatTextView tvSongName, @NonNull TextView tvTotalTime) {
    // Plain field assignments with no copying or checks; the views stay owned by the inflated
    // hierarchy and this object only points into it.
    this.rootView = rootView;
    this.blurView = blurView;
    this.flPlay = flPlay;
    this.interactCollect = interactCollect;
    this.interactComment = interactComment;
    this.interactLike = interactLike;
    this.interactLine = interactLine;
    this.interactPlaylist = interactPlaylist;
    this.interactShare = interactShare;
    this.ivAuthor = ivAuthor;
    this.ivClock = ivClock;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPlayingBg = ivPlayingBg;
    this.ivPlaylist = ivPlaylist;
    this.ivPrev = ivPrev;
    this.ivSongCover = ivSongCover;
    this.ivSpeed = ivSpeed;
    this.llAuthor = llAuthor;
    this.llControl = llControl;
    this.llInteraction = llInteraction;
    this.llProgress = llProgress;
    this.llSourceAlbum = llSourceAlbum;
    this.saTvMore = saTvMore;
    this.saTvTitle = saTvTitle;
    this.sbProgress = sbProgress;
    this.tipsClose = tipsClose;
    this.tipsLayout = tipsLayout;
    this.tipsTvContent = tipsTvContent;
    this.titleBar = titleBar;
    this.tvArtist = tvArtist;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvCurrentTime = tvCurrentTime;
    this.tvLike = tvLike;
    this.tvPlayCount = tvPlayCount;
    this.tvSongName = tvSongName;
    this.tvTotalTime = tvTotalTime;
  }

  /**
   * Returns the same view bind received, already cast to FrameLayout, so callers can add it to a
   * window or parent without another cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach; with a null parent,
   * LayoutInflater cannot resolve the root's layout_ attributes against a container, so the root
   * gets no parent-based layout params.
   */
  @NonNull
  public static MusicActivityMusicMianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given it supplies layout params for the inflated root, and attachToParent
   * decides whether the root is also added to it.
   */
  @NonNull
  public static MusicActivityMusicMianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the inflated root, and bind needs the layout's own root to search from and cast
    // to FrameLayout.
    View root = inflater.inflate(R.layout.music_activity_music_mian, parent, false);
    // Attaching happens after inflation by an explicit addView, which appends the root as the
    // parent's last child while still letting inflate return the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms share bind's checks, so a layout missing a required view fails the same
    // way whether it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * Accepts a root that has already been inflated; it must be a FrameLayout, because the
   * constructor call casts it and throws ClassCastException otherwise.
   */
  @NonNull
  public static MusicActivityMusicMianBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path below, with no flag and no per-view throw.
    missingId: {
      // id is set before each lookup so that, when a lookup fails and the block is left, id still
      // holds the id of the view that was not found.
      id = R.id.blur_view;
      // Searches the views under rootView for this id; the result is cast to the declared type on
      // assignment.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing view
      // is reported and later ones are not checked.
      if (blurView == null) {
        break missingId;
      }

      id = R.id.flPlay;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.interact_collect;
      LinearLayout interactCollect = ViewBindings.findChildViewById(rootView, id);
      if (interactCollect == null) {
        break missingId;
      }

      id = R.id.interact_comment;
      LinearLayout interactComment = ViewBindings.findChildViewById(rootView, id);
      if (interactComment == null) {
        break missingId;
      }

      id = R.id.interact_like;
      LinearLayout interactLike = ViewBindings.findChildViewById(rootView, id);
      if (interactLike == null) {
        break missingId;
      }

      id = R.id.interact_line;
      View interactLine = ViewBindings.findChildViewById(rootView, id);
      if (interactLine == null) {
        break missingId;
      }

      id = R.id.interact_playlist;
      LinearLayout interactPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (interactPlaylist == null) {
        break missingId;
      }

      id = R.id.interact_share;
      LinearLayout interactShare = ViewBindings.findChildViewById(rootView, id);
      if (interactShare == null) {
        break missingId;
      }

      id = R.id.iv_author;
      CircleImageView ivAuthor = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthor == null) {
        break missingId;
      }

      id = R.id.ivClock;
      AppCompatTextView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPlayingBg;
      AppCompatImageView ivPlayingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingBg == null) {
        break missingId;
      }

      id = R.id.ivPlaylist;
      AppCompatImageView ivPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaylist == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      AppCompatImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.iv_songCover;
      RoundCornerImageView ivSongCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSongCover == null) {
        break missingId;
      }

      id = R.id.ivSpeed;
      AppCompatTextView ivSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeed == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.ll_control;
      ConstraintLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.ll_interaction;
      FlexboxLayout llInteraction = ViewBindings.findChildViewById(rootView, id);
      if (llInteraction == null) {
        break missingId;
      }

      id = R.id.llProgress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_source_album;
      LinearLayout llSourceAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llSourceAlbum == null) {
        break missingId;
      }

      id = R.id.sa_tv_more;
      AppCompatTextView saTvMore = ViewBindings.findChildViewById(rootView, id);
      if (saTvMore == null) {
        break missingId;
      }

      id = R.id.sa_tv_title;
      AppCompatTextView saTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (saTvTitle == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.tips_close;
      FrameLayout tipsClose = ViewBindings.findChildViewById(rootView, id);
      if (tipsClose == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_tv_content;
      AppCompatTextView tipsTvContent = ViewBindings.findChildViewById(rootView, id);
      if (tipsTvContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      AppCompatTextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_playCount;
      BLTextView tvPlayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCount == null) {
        break missingId;
      }

      id = R.id.tv_songName;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded, which is what makes the constructor's
      // non-null parameters hold.
      return new MusicActivityMusicMianBinding((FrameLayout) rootView, blurView, flPlay,
          interactCollect, interactComment, interactLike, interactLine, interactPlaylist,
          interactShare, ivAuthor, ivClock, ivCollect, ivLike, ivNext, ivPlay, ivPlayingBg,
          ivPlaylist, ivPrev, ivSongCover, ivSpeed, llAuthor, llControl, llInteraction, llProgress,
          llSourceAlbum, saTvMore, saTvTitle, sbProgress, tipsClose, tipsLayout, tipsTvContent,
          titleBar, tvArtist, tvCollect, tvComment, tvCurrentTime, tvLike, tvPlayCount, tvSongName,
          tvTotalTime);
    }
    // Turns the numeric id left over from the failed lookup into its full resource name, so the
    // error names the view; for example, if only tips_close were absent, every earlier lookup
    // would succeed, id would hold R.id.tips_close, and the name would end in id/tips_close.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, so a layout that lacks a
    // required view fails at bind time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
