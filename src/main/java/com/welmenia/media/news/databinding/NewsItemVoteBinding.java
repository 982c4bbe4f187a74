/*
 * Binds the vote item layout: a ConstraintLayout root with nine required children. These are a
 * divider, a versus image, a news container, a progress bar, a RecyclerView, left and right count
 * texts, a BLConstraintLayout vote area and a vote text. inflate loads the layout unattached,
 * attaches it only on request, and passes it to bind. bind looks the children up one by one and
 * builds the holder only once all nine are found. The private constructor only stores references;
 * it configures none of the views.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.news.R;

public final class NewsItemVoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final FrameLayout newsContainer;

  @NonNull
  public final ProgressBar progressCount;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final AppCompatTextView tvLeftCount;

  @NonNull
  public final AppCompatTextView tvRightCount;

  @NonNull
  public final BLConstraintLayout voteRoot;

  @NonNull
  public final AppCompatTextView voteText;

  private NewsItemVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull View componentDivider, @NonNull ImageView ivVs,
      @NonNull FrameLayout newsContainer, @NonNull ProgressBar progressCount,
      @NonNull RecyclerView rec, @NonNull AppCompatTextView tvLeftCount,
      @NonNull AppCompatTextView tvRightCount, @NonNull BLConstraintLayout voteRoot,
      @NonNull AppCompatTextView voteText) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivVs = ivVs;
    this.newsContainer = newsContainer;
    this.progressCount = progressCount;
    this.rec = rec;
    this.tvLeftCount = tvLeftCount;
    this.tvRightCount = tvRightCount;
    this.voteRoot = voteRoot;
    this.voteText = voteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent for layout params. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.news_item_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemVoteBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in the order their fields are declared. id is overwritten before each
    // one, so when a lookup returns null, id names that child and the block is left at once. Views
    // found earlier are then discarded.
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.news_container;
      // newsContainer is only located here, and nothing is added to it during binding.
      FrameLayout newsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newsContainer == null) {
        break missingId;
      }

      id = R.id.progress_count;
      ProgressBar progressCount = ViewBindings.findChildViewById(rootView, id);
      if (progressCount == null) {
        break missingId;
      }

      id = R.id.rec;
      // The RecyclerView is returned exactly as inflated. bind sets no adapter or layout manager,
      // so callers must supply both before it shows items.
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_left_count;
      AppCompatTextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      AppCompatTextView tvRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRightCount == null) {
        break missingId;
      }

      // vote_root is a child found by id and is a different view from the ConstraintLayout
      // returned by getRoot.
      id = R.id.vote_root;
      BLConstraintLayout voteRoot = ViewBindings.findChildViewById(rootView, id);
      if (voteRoot == null) {
        break missingId;
      }

      id = R.id.vote_text;
      AppCompatTextView voteText = ViewBindings.findChildViewById(rootView, id);
      if (voteText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. If the root is not a ConstraintLayout,
      // that fails with ClassCastException rather than the missing-view message.
      return new NewsItemVoteBinding((ConstraintLayout) rootView, componentDivider, ivVs,
          newsContainer, progressCount, rec, tvLeftCount, tvRightCount, voteRoot, voteText);
    }
    // Example: if progress_count is missing, componentDivider, ivVs and newsContainer are found
    // first. The block is then left with id equal to R.id.progress_count, so the message ends with
    // that resource's qualified name and the last five ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
