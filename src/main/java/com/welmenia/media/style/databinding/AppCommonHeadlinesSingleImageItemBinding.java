/*
 * Gives direct references to the views of the single-image headline item layout, so callers can
 * reach them without searching by id again. A caller either inflates the layout through an inflate
 * overload, which ends in bind, or passes an already inflated root to bind. bind resolves each
 * required id under the root and binds the three include views through their own binding classes.
 * It constructs the object only after every lookup succeeds; otherwise it throws, naming the id
 * that failed.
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
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonHeadlinesSingleImageItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, whose return type
   * narrows ViewBinding's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * Nested binding that AppCommonItemInclude1Binding.bind builds over the view with id
   * item_include, so that layout's children are reached through this object's fields.
   */
  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final RoundCornerImageView ivImage;

  /**
   * The same object as the root view, because bind takes it from rootView by a cast rather than by
   * an id lookup.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llInclude;

  /**
   * mediaHeader and mediaInteract are nested bindings over include views, while mediaHeaderRoot
   * and mediaInteractRoot are separate containers found under their own ids.
   */
  @NonNull
  public final AppCommonItemInclude7Binding mediaHeader;

  @NonNull
  public final RelativeLayout mediaHeaderRoot;

  @NonNull
  public final AppCommonItemInclude3Binding mediaInteract;

  @NonNull
  public final FrameLayout mediaInteractRoot;

  @NonNull
  public final SpannableTextView tvContent;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private AppCommonHeadlinesSingleImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull RoundCornerImageView ivImage, @NonNull LinearLayout liAll,
      @NonNull LinearLayout llInclude, @NonNull AppCommonItemInclude7Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot, @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull SpannableTextView tvContent) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.itemInclude = itemInclude;
    this.ivImage = ivImage;
    this.liAll = liAll;
    this.llInclude = llInclude;
    this.mediaHeader = mediaHeader;
    this.mediaHeaderRoot = mediaHeaderRoot;
    this.mediaInteract = mediaInteract;
    this.mediaInteractRoot = mediaInteractRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root layout_ attributes produce no layout params until
   * the caller adds the view to a container.
   */
  @NonNull
  public static AppCommonHeadlinesSingleImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only to supply layout params, and the root is then added
   * by hand. parent must be non-null whenever attachToParent is true, because addView is called on
   * it.
   */
  @NonNull
  public static AppCommonHeadlinesSingleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_headlines_single_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast to one. Each nested bind runs as soon as its
   * include view is found, so an exception thrown there escapes before the later ids are checked.
   */
  @NonNull
  public static AppCommonHeadlinesSingleImageItemBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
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
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      id = R.id.iv_image;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // No lookup is done here, because liAll is the root itself.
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
      AppCommonItemInclude7Binding binding_mediaHeader = AppCommonItemInclude7Binding.bind(mediaHeader);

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

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new AppCommonHeadlinesSingleImageItemBinding((LinearLayout) rootView, componentDivider,
          binding_itemInclude, ivImage, liAll, llInclude, binding_mediaHeader, mediaHeaderRoot,
          binding_mediaInteract, mediaInteractRoot, tvContent);
    }
    // id still holds the id whose lookup failed. For example, if component_divider and
    // item_include exist but iv_image does not, the message ends with the resource name for
    // id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
