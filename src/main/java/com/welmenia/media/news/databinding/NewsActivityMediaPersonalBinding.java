/*
 * Binds the views of the news_activity_media_personal layout into one object whose public final
 * fields hold its named children, so callers reach them without repeated lookups. Callers start at
 * either inflate overload, which inflates the layout and hands the root to bind; bind can also be
 * called directly on a root inflated elsewhere. bind looks up each required child in a fixed order
 * and builds the object only once all are found, so no field is null afterward. The root must
 * itself be a StateLayout, and the stateLayout field holds that same root rather than a separate
 * child.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.widget.scrollview.ObservableScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private; that is what keeps all
 * twenty-one public view fields non-null.
 */
public final class NewsActivityMediaPersonalBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; it is the same object that bind stores in
   * stateLayout.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayoutCompat buttonBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapse;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivShare;

  /**
   * Found by id among the root's descendants, so it is a different StateLayout from the root held
   * in stateLayout.
   */
  @NonNull
  public final StateLayout listStateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ObservableScrollView scrollView;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot() always
   * return the same instance.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final AppCompatTextView titleBarView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SpannableTextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvFansNum;

  @NonNull
  public final FollowView tvFollow;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvLikeNum;

  @NonNull
  public final AppCompatTextView tvTopNum;

  /**
   * Stores its arguments unchanged and checks nothing itself; bind has already ensured each one is
   * non-null before calling it.
   */
  private NewsActivityMediaPersonalBinding(@NonNull StateLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayoutCompat buttonBarLayout,
      @NonNull CollapsingToolbarLayout collapse, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivShare,
      @NonNull StateLayout listStateLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ObservableScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull CircleImageView titleBarHeader,
      @NonNull AppCompatTextView titleBarView, @NonNull TextView titleView, @NonNull Toolbar toolbar,
      @NonNull SpannableTextView tvDescribe, @NonNull AppCompatTextView tvFansNum,
      @NonNull FollowView tvFollow, @NonNull AppCompatTextView tvIp,
      @NonNull AppCompatTextView tvLikeNum, @NonNull AppCompatTextView tvTopNum) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonBarLayout = buttonBarLayout;
    this.collapse = collapse;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivShare = ivShare;
    this.listStateLayout = listStateLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleBarView = titleBarView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvDescribe = tvDescribe;
    this.tvFansNum = tvFansNum;
    this.tvFollow = tvFollow;
    this.tvIp = tvIp;
    this.tvLikeNum = tvLikeNum;
    this.tvTopNum = tvTopNum;
  }

  /**
   * Returns the StateLayout root; this is the view a caller must attach when inflate was called
   * without attaching.
   */
  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and nothing is attached;
   * the caller places getRoot() themselves.
   */
  @NonNull
  public static NewsActivityMediaPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityMediaPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so LayoutInflater can build layout params for the root, while
    // attachment stays false; attaching, if asked, happens next with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.news_activity_media_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches only below rootView, through its children, so the root's own id is never
   * matched and a root that is not a ViewGroup finds nothing, failing on avatar, the first id
   * tried. A child with the right id but another type fails at its assignment with a
   * ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static NewsActivityMediaPersonalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // The labeled block sends every failed lookup to the single error path after it; id always
    // holds the id being looked up, so a break reports that one. Example: if avatar and
    // buttonBarLayout exist but collapse does not, id is R.id.collapse when the break runs, and
    // the message names collapse even if later children are missing too.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.buttonBarLayout;
      LinearLayoutCompat buttonBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarLayout == null) {
        break missingId;
      }

      id = R.id.collapse;
      CollapsingToolbarLayout collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.listStateLayout;
      StateLayout listStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (listStateLayout == null) {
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

      id = R.id.scrollView;
      ObservableScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // A cast, not a lookup: if the root is not a StateLayout a ClassCastException is thrown
      // here, after the first ten children were already found.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleBarView;
      AppCompatTextView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      SpannableTextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      AppCompatTextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      FollowView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      AppCompatTextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_top_num;
      AppCompatTextView tvTopNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNum == null) {
        break missingId;
      }

      // Every local is non-null here, since each lookup above either succeeded or broke out of the
      // block.
      return new NewsActivityMediaPersonalBinding((StateLayout) rootView, avatar, buttonBarLayout,
          collapse, ivBack, ivHeader, ivShare, listStateLayout, recyclerView, refreshLayout,
          scrollView, stateLayout, titleBarHeader, titleBarView, titleView, toolbar, tvDescribe,
          tvFansNum, tvFollow, tvIp, tvLikeNum, tvTopNum);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
