/*
 * Binds the news_vote_item_child layout: a vote button text and a title text under a LinearLayout
 * root that is also exposed as llRoot. inflate creates and optionally attaches the hierarchy, then
 * calls bind. bind throws naming btn_vote or tv_title when either is missing.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;

public final class NewsVoteItemChildBinding implements ViewBinding {
  /**
   * Same reference as llRoot, because bind passes the cast root to both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnVote;

  /**
   * The root itself, taken by cast rather than by lookup, so it cannot trigger the missing-view
   * exception.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatTextView tvTitle;

  private NewsVoteItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnVote, @NonNull LinearLayout llRoot,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnVote = btnVote;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsVoteItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsVoteItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. addView below does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.news_vote_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsVoteItemChildBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // btn_vote is checked first, so when both children are missing the message names btn_vote.
    missingId: {
      id = R.id.btn_vote;
      AppCompatTextView btnVote = ViewBindings.findChildViewById(rootView, id);
      if (btnVote == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after btn_vote was found
      // but before tv_title is looked up.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsVoteItemChildBinding((LinearLayout) rootView, btnVote, llRoot, tvTitle);
    }
    // id holds whichever of the two lookups broke out, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
