/*
 * Binds the headline list item layout. Its LinearLayout root holds a divider, three included
 * sub-layouts wrapped in their own binding classes, a nine-image grid, a video player, text views
 * for content, location and status, and the containers around them. bind walks the ids in a fixed
 * order. For each include it first finds the included root by id, then passes it to that binding's
 * bind and keeps the resulting holder. The first id that cannot be found ends the walk and is
 * reported by resource name. Otherwise the root and the fifteen resolved members go to the private
 * constructor.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class AppCommonHeadlinesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Holds the binding built from the view found under the item_include id, not that view itself.
   */
  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  /**
   * Always the same object as rootView, because bind assigns the root directly without a lookup.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llInclude;

  @NonNull
  public final AppCommonItemInclude7Binding mediaHeader;

  /**
   * Looked up separately from mediaHeader, so the layout needs both ids for bind to succeed.
   */
  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  private AppCommonHeadlinesItemBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull LinearLayout liAll, @NonNull LinearLayout llInclude,
      @NonNull AppCommonItemInclude7Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot,
      @NonNull NineGridView nineGridView, @NonNull ConstraintLayout rootApply,
      @NonNull LinearLayoutCompat rootLocation, @NonNull SpannableTextView tvContent,
      @NonNull AppCompatTextView tvLocation, @NonNull AppCompatTextView tvStatus,
      @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.itemInclude = itemInclude;
    this.liAll = liAll;
    this.llInclude = llInclude;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvLocation = tvLocation;
    this.tvStatus = tvStatus;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonHeadlinesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonHeadlinesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_headlines_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonHeadlinesItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      // Found as a plain View and then handed to AppCommonItemInclude1Binding.bind. A null result
      // breaks out first, so the nested bind never receives null.
      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      // This runs before ll_include and the later ids are checked, so any exception from the
      // nested bind propagates before a missing-id report for the views after it.
      AppCommonItemInclude1Binding binditemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      // Taken from the root without a lookup. If the root is not a LinearLayout, the cast throws
      // ClassCastException here, after the divider and the first include have already been
      // resolved.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_include;
      LinearLayout llInclude = ViewBindings.findChildViewById(rootView, id);
      if (llInclude == null) {
        break missingId;
      }

      id = R.id.media_header;
      View mediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader == null) {
        break missingId;
      }
      // Same two-step pattern as the first include: the view found under media_header is wrapped
      // in its nested binding before media_header_root is checked.
      AppCommonItemInclude7Binding bindmediaHeader = AppCommonItemInclude7Binding.bind(mediaHeader);

      id = R.id.media_header_root;
      RelativeLayout mediaHeaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeaderRoot == null) {
        break missingId;
      }

      id = R.id.media_interact;
      View mediaInteract = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteract == null) {
        break missingId;
      }
      // The third include follows the same pattern, so failures inside this nested bind surface
      // before media_interact_root is looked up.
      AppCommonItemInclude3Binding bindmediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.root_apply;
      ConstraintLayout rootApply = ViewBindings.findChildViewById(rootView, id);
      if (rootApply == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = ViewBindings.findChildViewById(rootView, id);
      if (rootLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. liAll and the cast root are the same view, and
      // the three include arguments are the nested bindings, not the views found under their ids.
      return new AppCommonHeadlinesItemBinding((LinearLayout) rootView, componentDivider,
          binditemInclude, liAll, llInclude, bindmediaHeader, mediaHeaderRoot, bindmediaInteract,
          mediaInteractRoot, nineGridView, rootApply, rootLocation, tvContent, tvLocation, tvStatus,
          videoPlayer);
    }
    // For example, if every id up to root_apply resolves but root_location is absent, id still
    // holds R.id.root_location, and the message names that resource. tv_content and the ids after
    // it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
