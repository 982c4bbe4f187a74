/*
 * Binds the app_common_item_5 layout: a LinearLayout root with a play button image, one news
 * image, a title, a label, a video text view, a divider, a type container and four included
 * sub-layouts. inflate produces the tree and passes it to bind. bind checks the ids in a fixed
 * order, turning each include into its own binding class right after finding its view. It returns
 * the binding only if every id is present; otherwise it throws a NullPointerException naming the
 * first id missing.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.text.TextViewEllipseEndFixed;

public final class AppCommonItem5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnPlayer;

  @NonNull
  public final View componentDivider;

  /**
   * This field is a nested binding created from the hot_root include, not the included view
   * itself.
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
  public final AppCompatTextView ivVideo;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  /**
   * This view is found by its own id, independently of the mediaHeader include binding.
   */
  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final RelativeLayout reType;

  @NonNull
  public final TextViewEllipseEndFixed tvNewsTitle;

  private AppCommonItem5Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnPlayer, @NonNull View componentDivider,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull AppCompatImageView ivLabel, @NonNull RoundCornerImageView ivNews,
      @NonNull AppCompatTextView ivVideo, @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull RelativeLayout reType,
      @NonNull TextViewEllipseEndFixed tvNewsTitle) {
    this.rootView = rootView;
    this.btnPlayer = btnPlayer;
    this.componentDivider = componentDivider;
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
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, the same tree every field points into.
    return rootView;
  }

  @NonNull
  public static AppCommonItem5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that only the explicit addView below attaches the view. The inflater
    // still uses parent for layout params. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.app_common_item_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem5Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first. Breaking out of this block therefore carries the failing id
    // to the error lines below the block.
    missingId: {
      id = R.id.btn_player;
      AppCompatImageView btnPlayer = ViewBindings.findChildViewById(rootView, id);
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
      // This step runs only once hotRoot is known to be non-null. The nested binding is discarded
      // if any later id is missing.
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
      // The declared type drives the cast on findChildViewById's generic result. A view of another
      // class under iv_video throws ClassCastException, not the missing-id exception.
      AppCompatTextView ivVideo = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_news_title;
      TextViewEllipseEndFixed tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast fails with
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new AppCommonItem5Binding((LinearLayout) rootView, btnPlayer, componentDivider,
          binding_hotRoot, binding_itemInclude, ivLabel, ivNews, ivVideo, binding_mediaHeader,
          mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot, reType, tvNewsTitle);
    }
    // Example: with btn_player absent, the very first check breaks. id still holds the btn_player
    // id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
