/*
 * Binds the multi-image headline item layout, which keeps the headline item's divider, three
 * included sub-layouts, nine-image grid, content text and containers, but has no video player,
 * location, status or apply views. bind resolves ids in a fixed order and wraps each include's
 * root in its nested binding as soon as it is found. It throws a NullPointerException with the
 * resource name of the first absent id. On success the root and the ten resolved members go to the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;

public final class AppCommonHeadlinesMultiImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Holds the nested binding built from the item_include view, not the view itself, so the
   * include's contents are reached through this object.
   */
  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  /**
   * Always the same object as rootView, because bind assigns it from the root without a lookup.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llInclude;

  @NonNull
  public final AppCommonItemInclude7Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final SpannableTextView tvContent;

  private AppCommonHeadlinesMultiImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull LinearLayout liAll, @NonNull LinearLayout llInclude,
      @NonNull AppCommonItemInclude7Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot,
      @NonNull NineGridView nineGridView, @NonNull SpannableTextView tvContent) {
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
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonHeadlinesMultiImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonHeadlinesMultiImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root, which bind casts to
    // LinearLayout. With attachToParent true the root is added afterwards, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.app_common_headlines_multi_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonHeadlinesMultiImageItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      // The nested bind runs before ll_include is looked up, so an exception it throws propagates
      // ahead of any missing-id report for the later views.
      AppCommonItemInclude1Binding binditemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      // No lookup is done here. If the root is not a LinearLayout, the cast throws
      // ClassCastException after the divider and first include have been resolved.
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
      // Same pattern as the first include: the media_header view is wrapped before
      // media_header_root is checked.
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
      // The third nested binding is built before media_interact_root, nineGridView and tv_content
      // are looked up.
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

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // liAll and the cast root are the same view. The three include arguments are nested
      // bindings, matching the field types rather than the views found by id.
      return new AppCommonHeadlinesMultiImageItemBinding((LinearLayout) rootView, componentDivider,
          binditemInclude, liAll, llInclude, bindmediaHeader, mediaHeaderRoot, bindmediaInteract,
          mediaInteractRoot, nineGridView, tvContent);
    }
    // For example, if nineGridView is absent, id holds R.id.nineGridView when control reaches
    // here, so tv_content is never checked and the message names nineGridView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
