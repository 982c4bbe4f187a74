/*
 * Binds the app_common_item_6 layout: a LinearLayout root with a plain ImageView play button, one
 * news image, a title, a divider, two containers and four included sub-layouts. inflate creates
 * the view tree and passes it to bind. bind resolves each id in a fixed order and wraps each
 * include in its own binding class as soon as the include's view is found. It stops at the first
 * id that cannot be found, which it reports by name in a NullPointerException.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class AppCommonItem6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnPlayer;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsTitle;

  private AppCommonItem6Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnPlayer,
      @NonNull View componentDivider, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCommonItemInclude1Binding itemInclude, @NonNull RoundCornerImageView ivNews,
      @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot,
      @NonNull TextViewEllipseEndFixed tvNewsTitle) {
    this.rootView = rootView;
    this.btnPlayer = btnPlayer;
    this.componentDivider = componentDivider;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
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
  public static AppCommonItem6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching happens only through the explicit addView
    // below. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem6Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block makes every failed lookup jump straight to the error path, with id set to
    // the id being checked.
    missingId: {
      id = R.id.btn_player;
      // findChildViewById searches below rootView, not rootView itself. It returns null when no
      // descendant has this id.
      ImageView btnPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayer == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      // Built only after the include's view is confirmed present. If a later lookup breaks, this
      // nested binding is never used.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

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
      TextViewEllipseEndFixed tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point. A top view that is not a LinearLayout throws
      // ClassCastException here.
      return new AppCommonItem6Binding((LinearLayout) rootView, btnPlayer, componentDivider,
          binding_hotRoot, binding_itemInclude, ivNews, binding_mediaHeader, mediaHeaderRoot,
          binding_mediaInteract, mediaInteractRoot, tvNewsTitle);
    }
    // Example: if tv_news_title is the only absent view, every earlier check passes. id holds
    // tv_news_title, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
