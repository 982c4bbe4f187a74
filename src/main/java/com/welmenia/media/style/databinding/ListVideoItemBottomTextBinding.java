/*
 * Binds the list_video_item_bottom_text layout: an image, a title, a divider and two included
 * sections, the header and the interaction bar. bind looks up each child in a fixed order and
 * stops at the first one absent, throwing with that id's resource name. The two included views are
 * wrapped in their own binding classes, so callers reach their inner views through mediaHeader and
 * mediaInteract. Both inflate methods end in bind, so all construction goes through the same
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class ListVideoItemBottomTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final View mediaDivider;

  /**
   * Nested binding over the included view found under R.id.media_header.
   */
  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  /**
   * Found by its own id, separately from the include found under media_header.
   */
  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private ListVideoItemBottomTextBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView ivNews, @NonNull View mediaDivider,
      @NonNull AppCommonItemInclude6Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.ivNews = ivNews;
    this.mediaDivider = mediaDivider;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given, and attaching is left to the check below.
    // That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_video_item_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemBottomTextBinding bind(@NonNull View rootView) {
    // After any break, id still holds the lookup that failed, and the message below depends on it.
    int id;
    missingId: {
      id = R.id.iv_news;
      RoundCornerImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.media_divider;
      View mediaDivider = ViewBindings.findChildViewById(rootView, id);
      if (mediaDivider == null) {
        break missingId;
      }

      id = R.id.media_header;
      // Fetched as a plain View and null-checked before its binding is built, so the include's
      // bind only ever receives a found view.
      View mediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader == null) {
        break missingId;
      }
      // Wraps the included view; from here the header's inner views are reached through this
      // binding, not through fields of this class.
      AppCommonItemInclude6Binding binding_mediaHeader = AppCommonItemInclude6Binding.bind(mediaHeader);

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
      AppCommonItemInclude3Binding binding_mediaInteract = AppCommonItemInclude3Binding.bind(mediaInteract);

      id = R.id.media_interact_root;
      FrameLayout mediaInteractRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaInteractRoot == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root is cast unchecked, so a root that
      // is not a LinearLayout throws ClassCastException.
      return new ListVideoItemBottomTextBinding((LinearLayout) rootView, ivNews, mediaDivider,
          binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot,
          tvNewsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
