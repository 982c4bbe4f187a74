/*
 * Holds typed references to the children of the app_common_item_16_text layout, which has a
 * LinearLayout root and three nested bindings. inflate builds the tree and hands the root to bind.
 * bind looks up each child by id in a fixed order and wraps the views found under hot_root,
 * item_include and video_leading_root in their own binding objects. It returns an instance only
 * when all lookups succeed and otherwise throws with the first missing id.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.style.R;

public final class AppCommonItem16TextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat bootRoot;

  @NonNull
  public final View divider;

  /**
   * hotRoot and itemInclude use the same nested binding types as AppCommonItem16Binding, so both
   * layouts expose those sections the same way.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCommonItemInclude1Binding itemInclude;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final AppCompatTextView tvNewsTitle;

  /**
   * Nested binding around the view found under video_leading_root; its children are reached
   * through it.
   */
  @NonNull
  public final AppCommonItem18Binding videoLeadingRoot;

  private AppCommonItem16TextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat bootRoot, @NonNull View divider,
      @NonNull AppCommonItem17Binding hotRoot, @NonNull AppCommonItemInclude1Binding itemInclude,
      @NonNull RelativeLayout parentRelative, @NonNull AppCompatTextView tvNewsTitle,
      @NonNull AppCommonItem18Binding videoLeadingRoot) {
    this.rootView = rootView;
    this.bootRoot = bootRoot;
    this.divider = divider;
    this.hotRoot = hotRoot;
    this.itemInclude = itemInclude;
    this.parentRelative = parentRelative;
    this.tvNewsTitle = tvNewsTitle;
    this.videoLeadingRoot = videoLeadingRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCommonItem16TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCommonItem16TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the root and attaching is
    // done by addView below.
    View root = inflater.inflate(R.layout.app_common_item_16_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCommonItem16TextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.boot_root;
      LinearLayoutCompat bootRoot = ViewBindings.findChildViewById(rootView, id);
      if (bootRoot == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      AppCommonItem17Binding binddhotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.item_include;
      View itemInclude = ViewBindings.findChildViewById(rootView, id);
      if (itemInclude == null) {
        break missingId;
      }
      AppCommonItemInclude1Binding binditemInclude = AppCommonItemInclude1Binding.bind(itemInclude);

      id = R.id.parentRelative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      AppCompatTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      // Looked up last, so if an earlier lookup breaks or an earlier nested bind throws, this
      // section is never reached.
      id = R.id.video_leading_root;
      View videoLeadingRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoLeadingRoot == null) {
        break missingId;
      }
      // If this nested bind throws, that exception reaches the caller in place of the missing-id
      // message below.
      AppCommonItem18Binding bindvideoLeadingRoot = AppCommonItem18Binding.bind(videoLeadingRoot);

      // The root is cast to LinearLayout only here, once all lookups and nested binds succeeded;
      // another root type throws ClassCastException.
      return new AppCommonItem16TextBinding((LinearLayout) rootView, bootRoot, divider, binddhotRoot,
          binditemInclude, parentRelative, tvNewsTitle, bindvideoLeadingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
