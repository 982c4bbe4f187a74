/*
 * Holds typed references to the views of the item_video_stagger layout, so callers do not repeat
 * findViewById calls. Either inflate method builds the view tree and passes it to bind. bind looks
 * up each required child by id and builds the holder only when every one is found; otherwise it
 * throws, naming the first id it could not find. Every field is final and set once in the private
 * constructor, so a binding always points at one fixed tree.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class ItemVideoStaggerBinding implements ViewBinding {
  /**
   * Root of the tree; liAll refers to this same object, because bind casts the root rather than
   * searching for it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frOut;

  @NonNull
  public final AppCompatImageView ivDoup;

  @NonNull
  public final RoundCornerImageView ivPic;

  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDoup;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so bind is the only caller, and bind has already null-checked every argument.
   */
  private ItemVideoStaggerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frOut,
      @NonNull AppCompatImageView ivDoup, @NonNull RoundCornerImageView ivPic,
      @NonNull LinearLayout liAll, @NonNull LinearLayout llLike, @NonNull TextView tvContent,
      @NonNull TextView tvDoup, @NonNull AppCompatTextView tvName, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.frOut = frOut;
    this.ivDoup = ivDoup;
    this.ivPic = ivPic;
    this.liAll = liAll;
    this.llLike = llLike;
    this.tvContent = tvContent;
    this.tvDoup = tvDoup;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoStaggerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until something
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStaggerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_video_stagger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStaggerBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = R.id.fr_out;
      FrameLayout frOut = ViewBindings.findChildViewById(rootView, id);
      if (frOut == null) {
        break missingId;
      }

      id = R.id.iv_doup;
      AppCompatImageView ivDoup = ViewBindings.findChildViewById(rootView, id);
      if (ivDoup == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundCornerImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches below the root. The root itself is cast
      // instead, which throws ClassCastException if the layout root is not a LinearLayout.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_doup;
      TextView tvDoup = ViewBindings.findChildViewById(rootView, id);
      if (tvDoup == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new ItemVideoStaggerBinding((LinearLayout) rootView, frOut, ivDoup, ivPic, liAll,
          llLike, tvContent, tvDoup, tvName, tvTop);
    }
    // Turns the int id into its full resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
