/*
 * Holds the label-choosing screen's views under a LinearLayoutCompat root: two RecyclerViews, a
 * nested title binding, a title row and two bold text views. The inflate overloads build the tree
 * and call bind. bind looks up each ID in a fixed order, wraps the titleBar view in its own
 * PlatformTitleDetailBinding, and throws a NullPointerException naming the first ID that is
 * absent. After that, the object keeps no state beyond these final references.
 */
package com.welmenia.media.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.platform.R;

public final class PlatformActivityChooseLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recOptional;

  @NonNull
  public final RecyclerView recRequired;

  /**
   * This is not a view but the binding of the included title layout, so its children are reached
   * through that binding's own fields. Its root is the view found under R.id.titleBar.
   */
  @NonNull
  public final PlatformTitleDetailBinding titleBar;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final AppCompatTextView tvBold1;

  @NonNull
  public final AppCompatTextView tvBold2;

  private PlatformActivityChooseLabelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recOptional, @NonNull RecyclerView recRequired,
      @NonNull PlatformTitleDetailBinding titleBar, @NonNull LinearLayoutCompat titleRoot,
      @NonNull AppCompatTextView tvBold1, @NonNull AppCompatTextView tvBold2) {
    this.rootView = rootView;
    this.recOptional = recOptional;
    this.recRequired = recRequired;
    this.titleBar = titleBar;
    this.titleRoot = titleRoot;
    this.tvBold1 = tvBold1;
    this.tvBold2 = tvBold2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PlatformActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformActivityChooseLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_activity_choose_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformActivityChooseLabelBinding bind(@NonNull View rootView) {
    // Each step assigns id before the lookup, so when a break leaves the labeled block, id still
    // holds the ID that failed, and the code after the block turns it into a resource name for the
    // message. For example, if rec_optional exists but rec_required does not, id is
    // R.id.rec_required at the break.
    int id;
    missingId: {
      id = R.id.rec_optional;
      RecyclerView recOptional = ViewBindings.findChildViewById(rootView, id);
      if (recOptional == null) {
        break missingId;
      }

      id = R.id.rec_required;
      RecyclerView recRequired = ViewBindings.findChildViewById(rootView, id);
      if (recRequired == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The included layout is bound right away, before titleRoot and the text views are checked.
      PlatformTitleDetailBinding binding_titleBar = PlatformTitleDetailBinding.bind(titleBar);

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_bold_1;
      AppCompatTextView tvBold1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBold1 == null) {
        break missingId;
      }

      id = R.id.tv_bold_2;
      AppCompatTextView tvBold2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBold2 == null) {
        break missingId;
      }

      return new PlatformActivityChooseLabelBinding((LinearLayoutCompat) rootView, recOptional,
          recRequired, binding_titleBar, titleRoot, tvBold1, tvBold2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
