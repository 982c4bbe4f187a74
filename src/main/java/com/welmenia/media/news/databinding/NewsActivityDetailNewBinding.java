/*
 * Binds the children of the news_activity_detail_new layout to typed public fields: media header,
 * ad views, players, web view, related list, comment list and bottom tools. inflate builds the
 * tree with a FrameLayout root and passes it to bind. bind looks up each id in turn, stops at the
 * first one that is absent and throws with that id's name. One child, re_focus, is not kept as a
 * view but is wrapped in a nested NewsDetailGroupBinding, so its children are reached through the
 * reFocus field. Callers attach getRoot and then work through the fields.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.jsbridge.webkit.DWebView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.AudioPlayer;
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.sctvcloud.widget.consecutivescrollerlayout.ConsecutiveScrollerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsActivityDetailNewBinding implements ViewBinding {
  /**
   * This root is private and reached only via getRoot. bind casts the view it receives to
   * FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view bind found under the matching id. The constructor is
   * private and bind throws on any absent id, so no field is null once a binding exists.
   */
  @NonNull
  public final AudioPlayer audioPlayer;

  @NonNull
  public final BottomToolView bottomView;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final BLImageView ivAd;

  /**
   * This field is bound as a BLTextView, so it takes text calls, not image ones.
   */
  @NonNull
  public final BLTextView ivAdMark;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivListen;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final LinearLayoutCompat llAttachmentContainer;

  @NonNull
  public final LinearLayoutCompat llEditorContainer;

  @NonNull
  public final CircleImageView mediaAvatar;

  @NonNull
  public final FollowView mediaFollow;

  @NonNull
  public final AppCompatTextView mediaName;

  @NonNull
  public final FrameLayout mediaRoot;

  @NonNull
  public final LinearLayoutCompat mediaTopRoot;

  @NonNull
  public final LinearLayout newsTagRoot;

  @NonNull
  public final AppCompatImageView placeholderImage;

  /**
   * This is not a view but the NewsDetailGroupBinding built from the re_focus view, so that
   * subtree's children are reached through this object.
   */
  @NonNull
  public final NewsDetailGroupBinding reFocus;

  @NonNull
  public final RecyclerView recyclerViewRelated;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This field is typed as a plain View, like vAd, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View relatedSpace;

  @NonNull
  public final Space responsibilitySpace;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final StateLayout stateLayoutDiscuss;

  /**
   * In the H5 detail binding the titleBar id maps to a TitleBar, but here it maps to a
   * ConstraintLayout, so this field exposes only ConstraintLayout's API.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView tvAllComment;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvRelatedTitle;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTopTitle;

  @NonNull
  public final View vAd;

  @NonNull
  public final HeadVideoPlayer videoPlayer;

  @NonNull
  public final FrameLayout viewPlaceholder;

  /**
   * This is a FrameLayout of its own, separate from contentContainer, flAd, mediaRoot and
   * viewPlaceholder, which are also FrameLayouts; they are told apart only by id.
   */
  @NonNull
  public final FrameLayout webVideoFullscreenContainer;

  @NonNull
  public final DWebView webView;

  /**
   * The parameters come in the same order as the fields, and bind passes its lookup results by
   * position. Swapping two arguments of the same type, such as two TextViews, would compile
   * without error.
   */
  private NewsActivityDetailNewBinding(@NonNull FrameLayout rootView,
      @NonNull AudioPlayer audioPlayer, @NonNull BottomToolView bottomView,
      @NonNull RecyclerView commentRecyclerView, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout flAd, @NonNull BLImageView ivAd, @NonNull BLTextView ivAdMark,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivListen,
      @NonNull AppCompatImageView ivMore, @NonNull LinearLayoutCompat llAttachmentContainer,
      @NonNull LinearLayoutCompat llEditorContainer, @NonNull CircleImageView mediaAvatar,
      @NonNull FollowView mediaFollow, @NonNull AppCompatTextView mediaName,
      @NonNull FrameLayout mediaRoot, @NonNull LinearLayoutCompat mediaTopRoot,
      @NonNull LinearLayout newsTagRoot, @NonNull AppCompatImageView placeholderImage,
      @NonNull NewsDetailGroupBinding reFocus, @NonNull RecyclerView recyclerViewRelated,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull View relatedSpace,
      @NonNull Space responsibilitySpace, @NonNull ConsecutiveScrollerLayout scrollerLayout,
      @NonNull StateLayout stateLayout, @NonNull StateLayout stateLayoutDiscuss,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvAllComment,
      @NonNull TextView tvReadCount, @NonNull TextView tvRelatedTitle,
      @NonNull AppCompatTextView tvResponsibility, @NonNull TextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull AppCompatTextView tvTopTitle, @NonNull View vAd,
      @NonNull HeadVideoPlayer videoPlayer, @NonNull FrameLayout viewPlaceholder,
      @NonNull FrameLayout webVideoFullscreenContainer, @NonNull DWebView webView) {
    // These are plain stores; the constructor does no lookups or checks of its own and relies on
    // bind having found each view.
    this.rootView = rootView;
    this.audioPlayer = audioPlayer;
    this.bottomView = bottomView;
    this.commentRecyclerView = commentRecyclerView;
    this.contentContainer = contentContainer;
    this.flAd = flAd;
    this.ivAd = ivAd;
    this.ivAdMark = ivAdMark;
    this.ivBack = ivBack;
    this.ivListen = ivListen;
    this.ivMore = ivMore;
    this.llAttachmentContainer = llAttachmentContainer;
    this.llEditorContainer = llEditorContainer;
    this.mediaAvatar = mediaAvatar;
    this.mediaFollow = mediaFollow;
    this.mediaName = mediaName;
    this.mediaRoot = mediaRoot;
    this.mediaTopRoot = mediaTopRoot;
    this.newsTagRoot = newsTagRoot;
    this.placeholderImage = placeholderImage;
    this.reFocus = reFocus;
    this.recyclerViewRelated = recyclerViewRelated;
    this.refreshLayout = refreshLayout;
    this.relatedSpace = relatedSpace;
    this.responsibilitySpace = responsibilitySpace;
    this.scrollerLayout = scrollerLayout;
    this.stateLayout = stateLayout;
    this.stateLayoutDiscuss = stateLayoutDiscuss;
    this.titleBar = titleBar;
    this.tvAllComment = tvAllComment;
    this.tvReadCount = tvReadCount;
    this.tvRelatedTitle = tvRelatedTitle;
    this.tvResponsibility = tvResponsibility;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
    this.vAd = vAd;
    this.videoPlayer = videoPlayer;
    this.viewPlaceholder = viewPlaceholder;
    this.webVideoFullscreenContainer = webVideoFullscreenContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was handed to bind, which is the view to place in a window
    // or parent.
    return rootView;
  }

  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params on the layout's root element are ignored and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself, which bind needs, and
    // parent only supplies layout params. Attaching then happens by hand, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.news_activity_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityDetailNewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    // The labeled block lets each failed lookup jump to the exception code below while id still
    // holds the failing id. A successful run returns from inside the block and never reaches that
    // code.
    missingId: {
      id = R.id.audio_player;
      // The generic lookup casts its result to the variable's type on assignment. A view of
      // another class under this id therefore throws ClassCastException instead of taking the
      // missing-view path.
      AudioPlayer audioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayer == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      BottomToolView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The ids mix naming styles, such as commentRecyclerView and content_container, so each
      // lookup must use the exact R.id name from the layout.
      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Lookups run in field order, so if both fl_ad and iv_ad were absent the exception would
      // name fl_ad, the first one checked.
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      BLImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_ad_mark;
      BLTextView ivAdMark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdMark == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_listen;
      AppCompatImageView ivListen = ViewBindings.findChildViewById(rootView, id);
      if (ivListen == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_attachment_container;
      LinearLayoutCompat llAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAttachmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_editor_container;
      LinearLayoutCompat llEditorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEditorContainer == null) {
        break missingId;
      }

      id = R.id.media_avatar;
      CircleImageView mediaAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mediaAvatar == null) {
        break missingId;
      }

      id = R.id.media_follow;
      FollowView mediaFollow = ViewBindings.findChildViewById(rootView, id);
      if (mediaFollow == null) {
        break missingId;
      }

      id = R.id.media_name;
      AppCompatTextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = R.id.media_root;
      FrameLayout mediaRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaRoot == null) {
        break missingId;
      }

      id = R.id.media_top_root;
      LinearLayoutCompat mediaTopRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaTopRoot == null) {
        break missingId;
      }

      id = R.id.news_tag_root;
      LinearLayout newsTagRoot = ViewBindings.findChildViewById(rootView, id);
      if (newsTagRoot == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      AppCompatImageView placeholderImage = ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.re_focus;
      // This view is looked up as a plain View because it is only handed to the nested binding and
      // never stored itself.
      View reFocus = ViewBindings.findChildViewById(rootView, id);
      if (reFocus == null) {
        break missingId;
      }
      // The nested subtree is bound between lookups. If NewsDetailGroupBinding.bind throws, the
      // exception leaves this method directly rather than through the missingId path, and the
      // lookups after re_focus never run.
      NewsDetailGroupBinding binding_reFocus = NewsDetailGroupBinding.bind(reFocus);

      id = R.id.recyclerView_related;
      RecyclerView recyclerViewRelated = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRelated == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.related_space;
      // related_space is found as a plain View, so any view class under that id passes; the same
      // holds for v_ad below.
      View relatedSpace = ViewBindings.findChildViewById(rootView, id);
      if (relatedSpace == null) {
        break missingId;
      }

      id = R.id.responsibility_space;
      Space responsibilitySpace = ViewBindings.findChildViewById(rootView, id);
      if (responsibilitySpace == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollerLayout == null) {
        break missingId;
      }

      // stateLayout and stateLayoutDiscuss are both StateLayout instances, found under separate
      // ids and checked one after the other.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stateLayoutDiscuss;
      StateLayout stateLayoutDiscuss = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutDiscuss == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The view under this id must be a ConstraintLayout for the assignment to succeed.
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_comment;
      TextView tvAllComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAllComment == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_related_title;
      TextView tvRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTitle == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      AppCompatTextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.v_ad;
      View vAd = ViewBindings.findChildViewById(rootView, id);
      if (vAd == null) {
        break missingId;
      }

      id = R.id.video_player;
      HeadVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      FrameLayout viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      id = R.id.web_video_fullscreen_container;
      FrameLayout webVideoFullscreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (webVideoFullscreenContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      DWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line is reached only when every id above resolved. The root cast assumes the layout's
      // top element is a FrameLayout; otherwise it throws ClassCastException.
      return new NewsActivityDetailNewBinding((FrameLayout) rootView, audioPlayer, bottomView,
          commentRecyclerView, contentContainer, flAd, ivAd, ivAdMark, ivBack, ivListen, ivMore,
          llAttachmentContainer, llEditorContainer, mediaAvatar, mediaFollow, mediaName, mediaRoot,
          mediaTopRoot, newsTagRoot, placeholderImage, binding_reFocus, recyclerViewRelated,
          refreshLayout, relatedSpace, responsibilitySpace, scrollerLayout, stateLayout,
          stateLayoutDiscuss, titleBar, tvAllComment, tvReadCount, tvRelatedTitle, tvResponsibility,
          tvTag, tvTime, tvTitle, tvTopTitle, vAd, videoPlayer, viewPlaceholder,
          webVideoFullscreenContainer, webView);
    }
    // getResourceName turns the failing id into its package:type/entry name. If only the web view
    // were missing, the message would end in id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
