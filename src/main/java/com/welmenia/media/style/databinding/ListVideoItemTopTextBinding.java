/*
 * Binds the list_video_item_top_text layout: an image, a title, a divider, and the header and
 * interaction includes. bind checks seven ids below the root in a fixed order and wraps the two
 * include roots in their own binding classes. It returns the holder only when every lookup
 * succeeds, and otherwise throws naming the first id absent. Both inflate overloads lead into
 * bind.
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

public final class ListVideoItemTopTextBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  /**
   * Nested binding built from the view found under R.id.media_interact.
   */
  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private ListVideoItemTopTextBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull RoundCornerImageView ivNews,
      @NonNull AppCommonItemInclude6Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot,
      @NonNull AppCompatTextView tvNewsTitle) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.ivNews = ivNews;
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
  public static ListVideoItemTopTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params stay unset until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemTopTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching happens below. So
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.list_video_item_top_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemTopTextBinding bind(@NonNull View rootView) {
    // The last id tried; after a break it names the missing view for the message below.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.iv_news;
      RoundCornerImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.media_header;
      View mediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader == null) {
        break missingId;
      }
      // Built only after the null check above, so the include's bind never receives a null view.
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

      // Reached only when all seven lookups returned views. The unchecked root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ListVideoItemTopTextBinding((LinearLayout) rootView, componentDivider, ivNews,
          binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot,
          tvNewsTitle);
    }
    // getResourceName turns the failed id into package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
