/*
 * Binds the item_headlines_search layout, whose LinearLayout root holds a head image, name, time
 * and follow view, text content, a nine-grid view, a video player, and location, status and tag
 * views. Callers either inflate through one of the inflate overloads or pass an existing root to
 * bind. Both paths end in bind, which resolves thirteen child views by id in a fixed order and
 * fails on the first one that is missing. Every public field is final and set once in the private
 * constructor, so holders can read them freely after bind returns.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.ninegridview.NineGridView;
import com.welmenia.media.style.R;
import com.welmenia.media.style.widget.followView.FollowView;
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer;

public final class ItemHeadlinesSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleImageView ivHead;

  /**
   * This is not a child view: bind fills it with the root itself, so liAll and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout liAll;

  @NonNull
  public final NineGridView nineGridView;

  @NonNull
  public final ConstraintLayout rootApply;

  @NonNull
  public final LinearLayoutCompat rootLocation;

  @NonNull
  public final SpannableTextView tvContent;

  @NonNull
  public final FollowView tvFocus;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTags;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final EmptyVideoPlayer videoPlayer;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ItemHeadlinesSearchBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull CircleImageView ivHead, @NonNull LinearLayout liAll,
      @NonNull NineGridView nineGridView, @NonNull ConstraintLayout rootApply,
      @NonNull LinearLayoutCompat rootLocation, @NonNull SpannableTextView tvContent,
      @NonNull FollowView tvFocus, @NonNull AppCompatTextView tvLocation, @NonNull TextView tvName,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTags,
      @NonNull TextView tvTime, @NonNull EmptyVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHead = ivHead;
    this.liAll = liAll;
    this.nineGridView = nineGridView;
    this.rootApply = rootApply;
    this.rootLocation = rootLocation;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTags = tvTags;
    this.tvTime = tvTime;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeadlinesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeadlinesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the inflated root, but the root is attached only by the
    // addView below. With attachToParent true, a null parent would fail there.
    View root = inflater.inflate(R.layout.item_headlines_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeadlinesSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup returns null, the break leaves this
    // value in place, so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // ViewBindings.findChildViewById returns the matching view below rootView, or null when no
      // id matches. Its generic result is cast to the variable's declared type, so a view of
      // another class throws ClassCastException here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast here rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException at this point, after divider and ivHead were found but before the
      // remaining lookups run.
      LinearLayout liAll = (LinearLayout) rootView;

      id = R.id.nineGridView;
      NineGridView nineGridView = ViewBindings.findChildViewById(rootView, id);
      if (nineGridView == null) {
        break missingId;
      }

      id = R.id.root_apply;
      ConstraintLayout rootApply = ViewBindings.findChildViewById(rootView, id);
      if (rootApply == null) {
        break missingId;
      }

      id = R.id.root_location;
      LinearLayoutCompat rootLocation = ViewBindings.findChildViewById(rootView, id);
      if (rootLocation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      SpannableTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      FollowView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      AppCompatTextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup: reaching the constructor means all thirteen ids resolved.
      id = R.id.video_player;
      EmptyVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      return new ItemHeadlinesSearchBinding((LinearLayout) rootView, divider, ivHead, liAll,
          nineGridView, rootApply, rootLocation, tvContent, tvFocus, tvLocation, tvName, tvStatus,
          tvTags, tvTime, videoPlayer);
    }
    // For example, if root_apply were absent, id would still hold R.id.root_apply and the message
    // would carry that id's full resource name. The ids after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
