/*
 * Binds a LinearLayout-rooted list-item layout to nine public fields: four plain views and five
 * bindings for included sub-layouts. Callers go through an inflate overload, which ends in bind,
 * or call bind on an existing root. bind resolves the ids one after another, building nested
 * bindings as it goes, and throws with the first unresolved id; the private constructor only
 * stores what bind found.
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

import com.welmenia.media.style.R;

public final class AppCommonItem1Other4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Stored as the included layout's binding, so code reaches its views through hotRoot's fields
   * instead of a lookup.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  @NonNull
  public final AppCommonItem18Binding videoLeadingRoot;

  private AppCommonItem1Other4Binding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull AppCompatTextView tvNewsTitle,
      @NonNull AppCommonItem18Binding videoLeadingRoot) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.tvNewsTitle = tvNewsTitle;
    this.videoLeadingRoot = videoLeadingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem1Other4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the caller owns adding
    // the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem1Other4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root, which bind needs;
    // the parent, if any, only provides LayoutParams.
    View root = inflater.inflate(R.layout.app_common_item_1_other4, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise NullPointerException
      // is thrown here, after inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem1Other4Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.component_divider;
      // A plain View field, so any view class under component_divider is accepted.
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      // bind on the included view runs before item_include is looked up, so a failure inside the
      // included layout is reported ahead of any later missing id here.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      id = R.id.media_header;
      View mediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader == null) {
        break missingId;
      }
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

      id = R.id.video_leading_root;
      View videoLeadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoLeadingRoot == null) {
        break missingId;
      }
      AppCommonItem18Binding binding_videoLeadingRoot = AppCommonItem18Binding.bind(videoLeadingRoot);

      // The cast requires the inflated root to be a LinearLayout; the ids alone being present is
      // not enough.
      return new AppCommonItem1Other4Binding((LinearLayout) rootView, componentDivider, binding_hotRoot,
          binding_itemInclude, binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract,
          mediaInteractRoot, tvNewsTitle, binding_videoLeadingRoot);
    }
    // Example: if every id up to media_interact_root resolves but tv_news_title does not, id is
    // R.id.tv_news_title and the message names that entry in its package:id/tv_news_title form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
