/*
 * Binds the list_video_item_normal layout, which pairs a ListVideoPlayer with a divider and an
 * included interaction section. inflate builds the tree, and bind checks each required child in
 * order. It returns the holder when all four are present and otherwise throws with the resource
 * name of the first absent id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer;

public final class ListVideoItemNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  /**
   * Typed as ListVideoPlayer, so the generic lookup result is cast to that class. A view of
   * another type under that id fails with ClassCastException.
   */
  @NonNull
  public final ListVideoPlayer videoPlayer;

  private ListVideoItemNormalBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull ListVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply layout params that match it, while false leaves
    // attaching to addView below. A true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.list_video_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.media_interact;
      View mediaInteract = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteract == null) {
        break missingId;
      }
      // The included view is wrapped right after its null check, so mediaInteract exposes the
      // include's own inner views.
      AppCommonItemInclude3Binding binding_mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.video_player;
      ListVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ListVideoItemNormalBinding((LinearLayout) rootView, componentDivider,
          binding_mediaInteract, mediaInteractRoot, videoPlayer);
    }
    // id holds the failed lookup, since each step sets it before searching. getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
