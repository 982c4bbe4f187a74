/*
 * Wraps the news_item_img resource, whose RelativeLayout root contains one required
 * RoundCornerImageView found by iv_img. inflate builds the tree and passes it to bind, which
 * either returns the holder or throws when that image is absent.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;

public final class NewsItemImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView ivImg;

  private NewsItemImgBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_item_img, parent, false);
    if (attachToParent) {
      // Adding the view after inflation, rather than during it, keeps the inflated root as the
      // value bind receives. Inflating with attachToRoot true would return the parent instead.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemImgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_img;
      RoundCornerImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      return new NewsItemImgBinding((RelativeLayout) rootView, ivImg);
    }
    // Only iv_img can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
