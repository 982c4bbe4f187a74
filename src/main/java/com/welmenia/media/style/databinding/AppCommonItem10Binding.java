/*
 * Gives typed references to the views of a news item layout that has a player button, label,
 * image, title, type container and three include blocks. inflate creates the tree without
 * attaching it through the inflater, adds it to the parent only on request, and hands the root to
 * bind. bind looks up each id under the root and builds a nested binding for each include view as
 * soon as that view is found. It then constructs the immutable object, or throws naming the first
 * id that could not be found.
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

public final class AppCommonItem10Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnPlayer;

  @NonNull
  public final View componentDivider;

  /**
   * Nested binding from AppCommonItem17Binding.bind over the hot_root view, so the views of that
   * item layout sit inside this one.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final RoundCornerImageView ivNews;

  /**
   * Typed as AppCompatTextView. The generic lookup result is cast to this type on assignment, so a
   * layout that uses an incompatible class for iv_video fails with ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatTextView ivVideo;

  /**
   * Bound with AppCommonItemInclude6Binding, whereas the headline single-image item binds its
   * header include with AppCommonItemInclude7Binding.
   */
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
  public final AppCompatTextView tvNewsTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AppCommonItem10Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnPlayer, @NonNull View componentDivider,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull AppCompatImageView ivLabel, @NonNull RoundCornerImageView ivNews,
      @NonNull AppCompatTextView ivVideo, @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull RelativeLayout reType,
      @NonNull AppCompatTextView tvNewsTitle) {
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
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes yield no layout params until the view
   * is placed in a container.
   */
  @NonNull
  public static AppCommonItem10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params to the inflater, while attaching is done here with addView. A
   * null parent together with attachToParent set to true fails at that addView call.
   */
  @NonNull
  public static AppCommonItem10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout because of the final cast. A lookup failure skips straight to
   * the exception code after the labeled block.
   */
  @NonNull
  public static AppCommonItem10Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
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

      // If hot_root exists, AppCommonItem17Binding.bind runs at once and may throw for its own
      // missing children. The message then names an id from that layout, and the ids after this
      // point are not checked.
      id = R.id.hot_root;
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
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

      // Matches the field type: the view is cast to AppCompatTextView here.
      id = R.id.iv_video;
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
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root of the wrong type causes ClassCastException
      // after all lookups have already succeeded.
      return new AppCommonItem10Binding((LinearLayout) rootView, btnPlayer, componentDivider,
          binding_hotRoot, binding_itemInclude, ivLabel, ivNews, ivVideo, binding_mediaHeader,
          mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot, reType, tvNewsTitle);
    }
    // id names the first failing lookup. If btn_player is absent, id is still R.id.btn_player and
    // only that name is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
