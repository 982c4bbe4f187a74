/*
 * Binds the news_item_dynamic_live layout, a ConstraintLayout root with a player container,
 * divider, included hot_root block, RecyclerView, two text views and a LiveItemPlayer. inflate
 * builds the tree and passes it to bind, which resolves the seven children in declaration order.
 * It stops at the first missing one with a NullPointerException naming its id. The hot_root child
 * is not stored as a raw view but wrapped in its own AppCommonItem17Binding, so callers reach it
 * through that nested object.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;
import com.welmenia.media.style.widget.gsyvideo.player.LiveItemPlayer;

public final class NewsItemDynamicLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayerRoot;

  @NonNull
  public final View componentDivider;

  /**
   * Nested binding rather than a plain View; built during bind from the view found under
   * R.id.hot_root.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final RecyclerView rec;

  @NonNull
  public final AppCompatTextView tvEnterLiveHouse;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LiveItemPlayer videoPlayer;

  private NewsItemDynamicLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayerRoot, @NonNull View componentDivider,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull RecyclerView rec,
      @NonNull AppCompatTextView tvEnterLiveHouse, @NonNull AppCompatTextView tvTitle,
      @NonNull LiveItemPlayer videoPlayer) {
    this.rootView = rootView;
    this.clPlayerRoot = clPlayerRoot;
    this.componentDivider = componentDivider;
    this.hotRoot = hotRoot;
    this.rec = rec;
    this.tvEnterLiveHouse = tvEnterLiveHouse;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemDynamicLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemDynamicLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is inflated against parent for layout params but not attached, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.news_item_dynamic_live, parent, false);
    // Attaching requires a non-null parent; with a null one addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemDynamicLiveBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_player_root;
      ConstraintLayout clPlayerRoot = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerRoot == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.hot_root;
      // Found as a plain View and converted on the next line; the null check comes first because
      // the nested bind is handed this view directly.
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      // Any failure inside AppCommonItem17Binding.bind surfaces from there, before rec and the
      // later ids are looked up.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.rec;
      RecyclerView rec = ViewBindings.findChildViewById(rootView, id);
      if (rec == null) {
        break missingId;
      }

      id = R.id.tv_enter_live_house;
      AppCompatTextView tvEnterLiveHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterLiveHouse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      LiveItemPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Built only after all seven lookups and the nested bind succeed; the cast requires a
      // ConstraintLayout root.
      return new NewsItemDynamicLiveBinding((ConstraintLayout) rootView, clPlayerRoot,
          componentDivider, binding_hotRoot, rec, tvEnterLiveHouse, tvTitle, videoPlayer);
    }
    // With rec and video_player both absent, id holds R.id.rec here, since the search stops at the
    // first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
