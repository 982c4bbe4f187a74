/*
 * Wraps one inflated list-item layout whose root is a LinearLayout, exposing sixteen views from
 * its tree as final fields, five of them as bindings for included sub-layouts rather than raw
 * views. Both inflate overloads end in bind, and bind can also be called directly on a view
 * inflated elsewhere. bind looks up every required id in a fixed order and builds the instance
 * only when all are found; otherwise it throws, naming the first id it could not find. The fields
 * are set once in the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem1Other3Binding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as LinearLayout
   * rather than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bootRoot;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final RelativeLayout cvImg;

  /**
   * Holds the binding of an included layout, not its View; the included root is reached through
   * that binding's getRoot, which every ViewBinding provides.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final RoundCornerImageView ivNews;

  @NonNull
  public final TextView ivVideo;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final RelativeLayout reType;

  @NonNull
  public final FrameLayout titleRoot;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  @NonNull
  public final AppCommonItem18Binding videoLeadingRoot;

  /**
   * Private, so bind is the only way to build one, and every argument has already passed its null
   * check there.
   */
  private AppCommonItem1Other3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bootRoot, @NonNull View componentDivider,
      @NonNull RelativeLayout cvImg, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCommonItemInclude1Binding itemInclude, @NonNull AppCompatImageView ivLabel,
      @NonNull RoundCornerImageView ivNews, @NonNull TextView ivVideo,
      @NonNull AppCommonItemInclude6Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull RelativeLayout reType,
      @NonNull FrameLayout titleRoot, @NonNull AppCompatTextView tvNewsTitle,
      @NonNull AppCommonItem18Binding videoLeadingRoot) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.componentDivider = componentDivider;
    this.cvImg = cvImg;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.ivLabel = ivLabel;
    this.ivNews = ivNews;
    this.ivVideo = ivVideo;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.reType = reType;
    this.titleRoot = titleRoot;
    this.tvNewsTitle = tvNewsTitle;
    this.videoLeadingRoot = videoLeadingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem1Other3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent LayoutParams and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem1Other3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root; with true it would return the parent,
    // and bind would then search and cast the wrong view. The parent, when given, still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.app_common_item_1_other_3, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem1Other3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.boot_root;
      // findChildViewById is generic, so the declared variable type fixes the expected class; a
      // view of another class under this id fails with ClassCastException rather than yielding
      // null.
      LinearLayoutCompat bootRoot = ViewBindings.findChildViewById(rootView, id);
      if (bootRoot == null) {
        break missingId;
      }

      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.cv_img;
      RelativeLayout cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so any exception from its own
      // bind surfaces before the ids after this one are checked.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_news;
      RoundCornerImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_video;
      TextView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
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

      id = R.id.re_type;
      RelativeLayout reType = ViewBindings.findChildViewById(rootView, id);
      if (reType == null) {
        break missingId;
      }

      id = R.id.title_root;
      FrameLayout titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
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

      // Casting rootView assumes the layout's root is a LinearLayout; bind on any other root view
      // fails here with ClassCastException even after all ids were found.
      return new AppCommonItem1Other3Binding((LinearLayout) rootView, bootRoot, componentDivider,
          cvImg, binding_hotRoot, binding_itemInclude, ivLabel, ivNews, ivVideo,
          binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot, reType,
          titleRoot, tvNewsTitle, binding_videoLeadingRoot);
    }
    // getResourceName gives the full package:type/entry form, so if cv_img is found but hot_root
    // is not, id still holds R.id.hot_root and the message ends in the app package followed by
    // :id/hot_root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
