/*
 * Binds the news_activity_atlas layout's views to typed fields, so callers reach them without
 * their own lookups. inflate builds the layout and passes its root to bind, or callers use bind on
 * a root they already inflated. bind looks up each required child in a fixed order and stops at
 * the first absent one, so a built instance holds every field non-null. The root must be a
 * StateLayout, and it is exposed through both getRoot and stateLayout.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.widget.bottomToolView.BottomToolView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.welmenia.media.widget.toolbar.TitleBar;

public final class NewsActivityAtlasBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the same object for the stateLayout field, so the two
   * always refer to one view.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppCompatTextView atlasIndicator;

  @NonNull
  public final SpannableTextView atlasMessage;

  @NonNull
  public final AppCompatTextView atlasTitle;

  @NonNull
  public final ConstraintLayout bottomRoot;

  @NonNull
  public final BottomToolView rlBottom;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvReadCount;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  @NonNull
  public final ViewPager2 viewer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NewsActivityAtlasBinding(@NonNull StateLayout rootView,
      @NonNull AppCompatTextView atlasIndicator, @NonNull SpannableTextView atlasMessage,
      @NonNull AppCompatTextView atlasTitle, @NonNull ConstraintLayout bottomRoot,
      @NonNull BottomToolView rlBottom, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvReadCount,
      @NonNull AppCompatTextView tvResponsibility, @NonNull ViewPager2 viewer) {
    this.rootView = rootView;
    this.atlasIndicator = atlasIndicator;
    this.atlasMessage = atlasMessage;
    this.atlasTitle = atlasTitle;
    this.bottomRoot = bottomRoot;
    this.rlBottom = rlBottom;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvReadCount = tvReadCount;
    this.tvResponsibility = tvResponsibility;
    this.viewer = viewer;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into parent LayoutParams, and
    // the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false, so layout attributes resolve against it while the
    // returned view is the layout root rather than the parent. Attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_activity_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsActivityAtlasBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break out of this labelled block skips the return and reaches the throw, with id still
    // holding the id whose lookup failed.
    missingId: {
      id = R.id.atlas_indicator;
      // The view class comes from the variable's type. A view with this id but another class fails
      // the implied cast with ClassCastException, not the missing-view error.
      AppCompatTextView atlasIndicator = ViewBindings.findChildViewById(rootView, id);
      if (atlasIndicator == null) {
        break missingId;
      }

      id = R.id.atlas_message;
      SpannableTextView atlasMessage = ViewBindings.findChildViewById(rootView, id);
      if (atlasMessage == null) {
        break missingId;
      }

      id = R.id.atlas_title;
      AppCompatTextView atlasTitle = ViewBindings.findChildViewById(rootView, id);
      if (atlasTitle == null) {
        break missingId;
      }

      id = R.id.bottom_root;
      ConstraintLayout bottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomRoot == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      BottomToolView rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root itself serves as stateLayout, so no lookup is made. A root of another class fails
      // this cast with ClassCastException.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      AppCompatTextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      id = R.id.viewer;
      ViewPager2 viewer = ViewBindings.findChildViewById(rootView, id);
      if (viewer == null) {
        break missingId;
      }

      return new NewsActivityAtlasBinding((StateLayout) rootView, atlasIndicator, atlasMessage,
          atlasTitle, bottomRoot, rlBottom, stateLayout, titleBar, tvReadCount, tvResponsibility,
          viewer);
    }
    // Example: if atlas_indicator and atlas_message are found but atlas_title is not, id is
    // R.id.atlas_title here and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
