/*
 * Binds a layout whose root is a LinearLayoutCompat and whose required children include an avatar
 * image, several text views, a SlidingTabLayout and a ViewPager. A caller inflates through an
 * inflate overload or calls bind on a ready root. bind looks up every id under that root and
 * constructs the immutable binding only once all lookups have succeeded. Because this layout has
 * no include views, no nested binding is created, and each failure names an id of this layout.
 */
package com.welmenia.media.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welmenia.media.expandabletextview.SpannableTextView;
import com.welmenia.media.imageview.RoundCornerImageView;
import com.welmenia.media.style.R;
import com.welmenia.media.widget.tablayout.SlidingTabLayout;

public final class AppCommonItem12Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot as LinearLayoutCompat rather than as a plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final View componentDivider;

  @NonNull
  public final View divider;

  /**
   * A LinearLayoutCompat found under the id header_root and held separately from rootView.
   */
  @NonNull
  public final LinearLayoutCompat headerRoot;

  @NonNull
  public final RoundCornerImageView ivAvatar;

  @NonNull
  public final AppCompatTextView more;

  @NonNull
  public final Space space;

  /**
   * tabLayout and viewPager are bound from the camelCase resource ids R.id.tabLayout and
   * R.id.viewPager, used as written.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * tvIntroduce is a SpannableTextView, while tvIntroduceMore, tvName and tvPosition are
   * AppCompatTextViews, so each lookup casts to its own type.
   */
  @NonNull
  public final SpannableTextView tvIntroduce;

  @NonNull
  public final AppCompatTextView tvIntroduceMore;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvPosition;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private AppCommonItem12Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull View componentDivider, @NonNull View divider,
      @NonNull LinearLayoutCompat headerRoot, @NonNull RoundCornerImageView ivAvatar,
      @NonNull AppCompatTextView more, @NonNull Space space, @NonNull SlidingTabLayout tabLayout,
      @NonNull SpannableTextView tvIntroduce, @NonNull AppCompatTextView tvIntroduceMore,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvPosition,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.componentDivider = componentDivider;
    this.divider = divider;
    this.headerRoot = headerRoot;
    this.ivAvatar = ivAvatar;
    this.more = more;
    this.space = space;
    this.tabLayout = tabLayout;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceMore = tvIntroduceMore;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes give no layout params until the view is
   * placed in a container.
   */
  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it.
   * Otherwise parent only supplies layout params to the inflater.
   */
  @NonNull
  public static AppCommonItem12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_common_item_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat because of the final cast.
   */
  @NonNull
  public static AppCommonItem12Binding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.component_divider;
      View componentDivider = ViewBindings.findChildViewById(rootView, id);
      if (componentDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.header_root;
      LinearLayoutCompat headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundCornerImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatTextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // Typed as android.widget.Space, so a view of another class under this id fails the cast.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      SlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      SpannableTextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_introduce_more;
      AppCompatTextView tvIntroduceMore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      AppCompatTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type throws ClassCastException even when
      // every child exists.
      return new AppCommonItem12Binding((LinearLayoutCompat) rootView, componentDivider, divider,
          headerRoot, ivAvatar, more, space, tabLayout, tvIntroduce, tvIntroduceMore, tvName,
          tvPosition, viewPager);
    }
    // If every id up to tv_name resolves but tv_position does not, id is R.id.tv_position.
    // getResourceName turns it into a name ending in id/tv_position, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
