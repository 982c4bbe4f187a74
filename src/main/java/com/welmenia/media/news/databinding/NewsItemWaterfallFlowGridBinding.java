/*
 * Binds the views of the news_item_waterfall_flow_grid layout, a variant of the waterfall item
 * without the media head image and name text whose count container is a BLLinearLayout. The two
 * inflate overloads create the view hierarchy and pass it to bind. bind resolves each child id in
 * turn, wraps hot_root in an AppCommonItem17Binding, and either builds the binding with all ten
 * views or throws naming the first id that was not found.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLLinearLayout;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.news.R;
import com.welmenia.media.style.databinding.AppCommonItem17Binding;

public final class NewsItemWaterfallFlowGridBinding implements ViewBinding {
  /**
   * Root exposed through getRoot. It comes from a cast in bind, so a layout whose root is not a
   * LinearLayout fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout flImage;

  /**
   * Nested binding built from the hot_root child, giving typed access to the views inside that
   * block.
   */
  @NonNull
  public final AppCommonItem17Binding hotRoot;

  @NonNull
  public final AppCompatImageView ivCount;

  @NonNull
  public final AppCompatImageView ivMediaIcon;

  @NonNull
  public final RoundCornerImageView ivPic;

  /**
   * Typed as BLLinearLayout, unlike the plain LinearLayout of the same id in the non-grid item.
   * The lookup's declared type must match the view in this layout or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final BLLinearLayout llCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTop;

  private NewsItemWaterfallFlowGridBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout flImage, @NonNull AppCommonItem17Binding hotRoot,
      @NonNull AppCompatImageView ivCount, @NonNull AppCompatImageView ivMediaIcon,
      @NonNull RoundCornerImageView ivPic, @NonNull BLLinearLayout llCount,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.hotRoot = hotRoot;
    this.ivCount = ivCount;
    this.ivMediaIcon = ivMediaIcon;
    this.ivPic = ivPic;
    this.llCount = llCount;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemWaterfallFlowGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemWaterfallFlowGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here. Attaching happens only through addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_waterfall_flow_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemWaterfallFlowGridBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first missing id ends the block through break with id
    // left pointing at it. Views after that one are not looked up, so the exception names only the
    // earliest absent view.
    missingId: {
      id = R.id.fl_image;
      BLFrameLayout flImage = ViewBindings.findChildViewById(rootView, id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.hot_root;
      View hotRoot = ViewBindings.findChildViewById(rootView, id);
      if (hotRoot == null) {
        break missingId;
      }
      // Binding the nested block before looking up iv_count means an error raised inside
      // AppCommonItem17Binding.bind surfaces ahead of any later missing id here.
      AppCommonItem17Binding binding_hotRoot = AppCommonItem17Binding.bind(hotRoot);

      id = R.id.iv_count;
      AppCompatImageView ivCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCount == null) {
        break missingId;
      }

      id = R.id.iv_media_icon;
      AppCompatImageView ivMediaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaIcon == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_count;
      BLLinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // All nine lookups succeeded at this point. The root cast is the last step that can still
      // throw.
      return new NewsItemWaterfallFlowGridBinding((LinearLayout) rootView, flImage, binding_hotRoot,
          ivCount, ivMediaIcon, ivPic, llCount, tvContent, tvCount, tvTop);
    }
    // Converts the int id left by the break into its resource name, for example package:id/tv_top
    // when only tv_top is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
