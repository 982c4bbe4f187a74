/*
 * Binds the app_common_item_4 layout: a LinearLayout root with a news title, three image slots, a
 * label, a video text view, a divider, a type container and four included sub-layouts. inflate
 * creates the tree and passes it to bind. bind walks the ids in a fixed order. For each include,
 * it first finds the include's view by id and then wraps that view in that layout's own binding
 * class, so hotRoot, itemInclude, mediaHeader and mediaInteract are bindings rather than views.
 * The first id that cannot be found stops the walk and is reported by name in a
 * NullPointerException.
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

public final class AppCommonItem4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View componentDivider;

  /**
   * This field holds a nested binding, not a view. Reach the views inside the include through that
   * binding's own fields.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final LinearLayout itemMoreImgNews;

  @NonNull
  public final AppCompatImageView ivLabel;

  @NonNull
  public final RoundCornerImageView ivNews1;

  @NonNull
  public final RoundCornerImageView ivNews2;

  @NonNull
  public final RoundCornerImageView ivNews3;

  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  /**
   * This view is looked up by its own id, media_header_root, separately from the mediaHeader
   * include.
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

  private AppCommonItem4Binding(@NonNull LinearLayout rootView,
      @NonNull View componentDivider, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull LinearLayout itemMoreImgNews, @NonNull AppCompatImageView ivLabel,
      @NonNull RoundCornerImageView ivNews1, @NonNull RoundCornerImageView ivNews2,
      @NonNull RoundCornerImageView ivNews3, @NonNull AppCompatTextView ivVideo,
      @NonNull AppCommonItemInclude6Binding mediaHeader,
      @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract,
      @NonNull FrameLayout mediaInteractRoot, @NonNull RelativeLayout reType,
      @NonNull TextViewEllipseEndFixed tvNewsTitle) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.itemMoreImgNews = itemMoreImgNews;
    this.ivLabel = ivLabel;
    this.ivNews1 = ivNews1;
    this.ivNews2 = ivNews2;
    this.ivNews3 = ivNews3;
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
    // Returns the same LinearLayout that bind received, so the root and every field belong to one
    // view tree.
    return rootView;
  }

  @NonNull
  public static AppCommonItem4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater create layout params suited to the parent
    // without adding the view. The addView below does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_common_item_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem4Binding bind(@NonNull View rootView) {
    int id;
    // All lookups live inside this labeled block. Any null result jumps past the return to the
    // error path, with id still holding the id that failed.
    missingId: {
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
      // The nested binding is built only after the include's view is confirmed non-null. If a
      // later lookup fails, this binding is simply dropped along with the break.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binding_itemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      id = R.id.item_more_img_news;
      // findChildViewById scans the descendants of rootView, not rootView itself. It returns null
      // when nothing matches, and that null triggers the break.
      LinearLayout itemMoreImgNews = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreImgNews == null) {
        break missingId;
      }

      id = R.id.iv_label;
      AppCompatImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.iv_news_1;
      RoundCornerImageView ivNews1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNews1 == null) {
        break missingId;
      }

      id = R.id.iv_news_2;
      RoundCornerImageView ivNews2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNews2 == null) {
        break missingId;
      }

      id = R.id.iv_news_3;
      RoundCornerImageView ivNews3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNews3 == null) {
        break missingId;
      }

      id = R.id.iv_video;
      // This lookup is typed as AppCompatTextView. The generic result of findChildViewById is cast
      // to the declared type, so a view of another class with this id throws ClassCastException
      // here instead of reaching the missing-id path.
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

      // The root is cast to LinearLayout for the typed getRoot. A root of a different class throws
      // ClassCastException rather than the missing-id error.
      return new AppCommonItem4Binding((LinearLayout) rootView, componentDivider, binding_hotRoot,
          binding_itemInclude, itemMoreImgNews, ivLabel, ivNews1, ivNews2, ivNews3, ivVideo,
          binding_mediaHeader, mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot, reType,
          tvNewsTitle);
    }
    // Example: if iv_news_2 is absent, the lookup for ivNews1 has already succeeded and id now
    // holds iv_news_2. The thrown message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
