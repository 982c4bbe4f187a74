/*
 * Binds the app_common_item_2 layout, whose root is a LinearLayout, to fifteen typed non-null
 * fields. It uses the same four include binding classes as the item_22 binding:
 * AppCommonItem17Binding, AppCommonItemInclude1Binding, AppCommonItemInclude6Binding and
 * AppCommonItemInclude3Binding. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up every required id in a fixed order and wraps each included sub-layout in its
 * own binding as soon as it is found. It calls the private constructor only when nothing is
 * missing, and otherwise throws a NullPointerException naming the first id it could not find.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class AppCommonItem2Binding implements ViewBinding {
  /**
   * The outermost LinearLayout, exposed only through getRoot.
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
   * This field and itemInclude, mediaHeader and mediaInteract hold nested binding objects for
   * included sub-layouts, not Views.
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
   * Typed as AppCompatTextView, so the view with id iv_video must be that type or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ivVideo;

  @NonNull
  public final AppCommonItemInclude6Binding mediaHeader;

  /**
   * Found by its own id, independently of the mediaHeader include binding; mediaInteractRoot
   * likewise stands apart from mediaInteract.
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
  public final RelativeLayout rlContent;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  private AppCommonItem2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bootRoot, @NonNull View componentDivider,
      @NonNull RelativeLayout cvImg, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCommonItemInclude1Binding itemInclude, @NonNull AppCompatImageView ivLabel,
      @NonNull RoundCornerImageView ivNews, @NonNull AppCompatTextView ivVideo,
      @NonNull AppCommonItemInclude6Binding mediaHeader, @NonNull RelativeLayout mediaHeaderRoot,
      @NonNull AppCommonItemInclude3Binding mediaInteract, @NonNull FrameLayout mediaInteractRoot,
      @NonNull RelativeLayout reType, @NonNull RelativeLayout rlContent,
      @NonNull AppCompatTextView tvNewsTitle) {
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
    this.rlContent = rlContent;
    this.tvNewsTitle = tvNewsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root with no parent to supply its layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the explicit addView is the only attaching
    // step, while parent is still passed so the root's layout params can be built for it. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.app_common_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding wraps the root that was attached.
    return bind(root);
  }

  @NonNull
  public static AppCommonItem2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    // Each lookup sets id before searching, so a break out of this labeled block leaves id naming
    // the view that was missing. For example, if boot_root, component_divider and cv_img are found
    // but hot_root is not, the error names R.id.hot_root, and none of the four include bindings
    // has been built yet.
    missingId: {
      id = R.id.boot_root;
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
      // The include's root goes to its own binding's bind right away, so an exception from inside
      // the sub-layout surfaces before any later id here is checked.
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
      AppCompatTextView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.media_header;
      View mediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader == null) {
        break missingId;
      }
      // The header include is bound before media_header_root is looked up, so a failure inside the
      // include is reported ahead of a missing media_header_root.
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

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order, though in this
      // class the two match. The cast throws ClassCastException if the root is not a LinearLayout.
      return new AppCommonItem2Binding((LinearLayout) rootView, bootRoot, componentDivider, cvImg,
          binding_hotRoot, binding_itemInclude, ivLabel, ivNews, ivVideo, binding_mediaHeader,
          mediaHeaderRoot, binding_mediaInteract, mediaInteractRoot, reType, rlContent,
          tvNewsTitle);
    }
    // getResourceName gives the package:type/entry form of the id, for a message such as Missing
    // required view with ID: <package>:id/rl_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
