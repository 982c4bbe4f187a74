/*
 * Holds typed references to the views of the video detail layout, so callers look each view up
 * once instead of searching the tree repeatedly. The inflate methods build the view tree from the
 * layout resource, add it to a parent if asked, then pass it to bind. bind looks up every required
 * view by id and builds the instance through the private constructor. Every reference is required:
 * if any id is absent, bind throws a NullPointerException naming that id and no instance is
 * created. The root must be a FrameLayout, because bind casts it to one, and getRoot hands that
 * same root back to the caller.
 */
package com.welmenia.media.video.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer;
import com.welmenia.media.video.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Instances cannot change after creation: every field is final and is set only by the private
 * constructor, which only bind calls. A binding a caller holds therefore has a non-null view in
 * each field.
 */
public final class VideoActivityVideoDetailTiktokBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which returns it typed as FrameLayout rather
     * than as a plain View.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout bottomName;

    @NonNull
    public final LottieAnimationView ivCollect;

    @NonNull
    public final AppCompatImageView ivComment;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final LottieAnimationView ivFull;

    @NonNull
    public final LottieAnimationView ivLike;

    @NonNull
    public final CircleImageView ivMediaHead;

    @NonNull
    public final AppCompatImageView ivPlay;

    /**
     * Typed as a plain View, so a caller must cast before using anything beyond View methods; the
     * layout may put any view class under this id.
     */
    @NonNull
    public final View ivPlayPosition;

    @NonNull
    public final AppCompatImageView ivScreen;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final LinearLayoutCompat llCollect;

    @NonNull
    public final LinearLayoutCompat llComment;

    @NonNull
    public final LinearLayoutCompat llFull;

    @NonNull
    public final LinearLayoutCompat llLike;

    @NonNull
    public final LinearLayoutCompat llName;

    @NonNull
    public final LinearLayout llScreen;

    @NonNull
    public final LinearLayoutCompat llShare;

    @NonNull
    public final LinearLayoutCompat rlBottom;

    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvCollect;

    @NonNull
    public final AppCompatTextView tvCommentNum;

    @NonNull
    public final AppCompatTextView tvLikeNum;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvResponsibility;

    @NonNull
    public final AppCompatTextView tvShare;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Also a plain View, so it offers only View methods unless a caller casts it.
     */
    @NonNull
    public final View videoController;

    /**
     * Player widget from the app's own style module; bind returns its reference as found and does
     * not configure it.
     */
    @NonNull
    public final TikTokVideoPlayer videoPlayer;

    /**
     * The argument order here must match the call at the end of bind exactly. Several parameters
     * share a type, for example the AppCompatImageView ones, so swapping two of them still
     * compiles but stores the wrong views.
     */
    private VideoActivityVideoDetailTiktokBinding(@NonNull FrameLayout rootView,
                                                  @NonNull ConstraintLayout bottomName, @NonNull LottieAnimationView ivCollect,
                                                  @NonNull AppCompatImageView ivComment, @NonNull AppCompatImageView ivCover,
                                                  @NonNull LottieAnimationView ivFull, @NonNull LottieAnimationView ivLike,
                                                  @NonNull CircleImageView ivMediaHead, @NonNull AppCompatImageView ivPlay,
                                                  @NonNull View ivPlayPosition, @NonNull AppCompatImageView ivScreen,
                                                  @NonNull AppCompatImageView ivShare,
                                                  @NonNull LinearLayoutCompat llCollect,
                                                  @NonNull LinearLayoutCompat llComment,
                                                  @NonNull LinearLayoutCompat llFull, @NonNull LinearLayoutCompat llLike,
                                                  @NonNull LinearLayoutCompat llName, @NonNull LinearLayout llScreen,
                                                  @NonNull LinearLayoutCompat llShare, @NonNull LinearLayoutCompat rlBottom,
                                                  @NonNull RelativeLayout rlContainer, @NonNull StateLayout stateLayout,
                                                  @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvCollect,
                                                  @NonNull AppCompatTextView tvCommentNum,
                                                  @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvName,
                                                  @NonNull AppCompatTextView tvResponsibility,
                                                  @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitle,
                                                  @NonNull View videoController, @NonNull TikTokVideoPlayer videoPlayer) {
        this.rootView = rootView;
        this.bottomName = bottomName;
        this.ivCollect = ivCollect;
        this.ivComment = ivComment;
        this.ivCover = ivCover;
        this.ivFull = ivFull;
        this.ivLike = ivLike;
        this.ivMediaHead = ivMediaHead;
        this.ivPlay = ivPlay;
        this.ivPlayPosition = ivPlayPosition;
        this.ivScreen = ivScreen;
        this.ivShare = ivShare;
        this.llCollect = llCollect;
        this.llComment = llComment;
        this.llFull = llFull;
        this.llLike = llLike;
        this.llName = llName;
        this.llScreen = llScreen;
        this.llShare = llShare;
        this.rlBottom = rlBottom;
        this.rlContainer = rlContainer;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.tvCollect = tvCollect;
        this.tvCommentNum = tvCommentNum;
        this.tvLikeNum = tvLikeNum;
        this.tvName = tvName;
        this.tvResponsibility = tvResponsibility;
        this.tvShare = tvShare;
        this.tvTitle = tvTitle;
        this.videoController = videoController;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received, whether it came from inflate or from
        // the caller.
        return rootView;
    }

    @NonNull
    public static VideoActivityVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root's layout_ attributes, so the caller must
        // set layout parameters when adding the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoActivityVideoDetailTiktokBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here, even when attaching is wanted. LayoutInflater returns the
        // parent rather than the new root when it attaches, and bind needs the layout's own root.
        // Passing the parent still lets the inflater build the correct LayoutParams for the root.
        View root = inflater.inflate(R.layout.video_activity_video_detail_tiktok, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // This can throw if the inflated layout lacks any required id; in that case the root may
        // already have been added to parent.
        return bind(root);
    }

    @NonNull
    public static VideoActivityVideoDetailTiktokBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that cannot be found.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id still holds
        // the id that failed. On success the block returns from inside, so the code after the
        // block runs only on failure. Example: if iv_cover is missing, the checks for bottom_name,
        // iv_collect and iv_comment pass, the fourth step breaks with id equal to R.id.iv_cover,
        // and the later views are never looked up.
        missingId:
        {
            id = R.id.bottom_name;
            // findChildViewById searches only the descendants of rootView, not rootView itself,
            // and returns null when no descendant has the id.
            ConstraintLayout bottomName = ViewBindings.findChildViewById(rootView, id);
            if (bottomName == null) {
                break missingId;
            }

            id = R.id.iv_collect;
            LottieAnimationView ivCollect = ViewBindings.findChildViewById(rootView, id);
            if (ivCollect == null) {
                break missingId;
            }

            id = R.id.iv_comment;
            AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
            if (ivComment == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_full;
            LottieAnimationView ivFull = ViewBindings.findChildViewById(rootView, id);
            if (ivFull == null) {
                break missingId;
            }

            id = R.id.iv_like;
            LottieAnimationView ivLike = ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.iv_media_head;
            CircleImageView ivMediaHead = ViewBindings.findChildViewById(rootView, id);
            if (ivMediaHead == null) {
                break missingId;
            }

            id = R.id.iv_play;
            AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_play_position;
            View ivPlayPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPosition == null) {
                break missingId;
            }

            id = R.id.iv_screen;
            AppCompatImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.iv_share;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayoutCompat llCollect = ViewBindings.findChildViewById(rootView, id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayoutCompat llComment = ViewBindings.findChildViewById(rootView, id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_full;
            LinearLayoutCompat llFull = ViewBindings.findChildViewById(rootView, id);
            if (llFull == null) {
                break missingId;
            }

            id = R.id.ll_like;
            LinearLayoutCompat llLike = ViewBindings.findChildViewById(rootView, id);
            if (llLike == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_screen;
            LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
            if (llScreen == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayoutCompat llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.rl_bottom;
            LinearLayoutCompat rlBottom = ViewBindings.findChildViewById(rootView, id);
            if (rlBottom == null) {
                break missingId;
            }

            id = R.id.rl_container;
            RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlContainer == null) {
                break missingId;
            }

            // This id and titleBar use camel-case resource names, unlike the underscore names
            // around them, so they must match the layout as written.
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

            id = R.id.tv_collect;
            AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
            if (tvCollect == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            AppCompatTextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_like_num;
            AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
            if (tvLikeNum == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_responsibility;
            AppCompatTextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
            if (tvResponsibility == null) {
                break missingId;
            }

            id = R.id.tv_share;
            AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.video_controller;
            View videoController = ViewBindings.findChildViewById(rootView, id);
            if (videoController == null) {
                break missingId;
            }

            id = R.id.video_player;
            TikTokVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout, even
            // after every child lookup has succeeded.
            return new VideoActivityVideoDetailTiktokBinding((FrameLayout) rootView, bottomName,
                    ivCollect, ivComment, ivCover, ivFull, ivLike, ivMediaHead, ivPlay,
                    ivPlayPosition, ivScreen, ivShare, llCollect, llComment, llFull, llLike, llName,
                    llScreen, llShare, rlBottom, rlContainer, stateLayout, titleBar, tvCollect,
                    tvCommentNum, tvLikeNum, tvName, tvResponsibility, tvShare, tvTitle,
                    videoController, videoPlayer);
        }
        // Converts the numeric id into its full resource name, in the package:id/name form, so the
        // message names the missing view. Example: with iv_cover missing, the message ends in
        // id/iv_cover.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException rather than returning null, so bind's NonNull return
        // holds for every caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
