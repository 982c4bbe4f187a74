/*
 * Binds the mall_integral_record_list_item layout: a ConstraintLayout root with a plain View named
 * line and three AppCompatTextViews. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first id it does not find. The root view is exposed twice, privately through getRoot and
 * publicly as the rootView field.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;

public final class MallIntegralRecordListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field,
   * which holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View line;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvIntegral;

  @NonNull
  public final AppCompatTextView tvSource;

  @NonNull
  public final AppCompatTextView tvTime;

  private MallIntegralRecordListItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull View line, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvIntegral, @NonNull AppCompatTextView tvSource,
      @NonNull AppCompatTextView tvTime) {
    this.rootView_ = rootView_;
    this.line = line;
    this.rootView = rootView;
    this.tvIntegral = tvIntegral;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static MallIntegralRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallIntegralRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mall_integral_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallIntegralRecordListItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a missing line is reported before a root of the
      // wrong type can throw ClassCastException.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_integral;
      AppCompatTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_source;
      AppCompatTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order matters: the cast root goes to the private rootView_, and the local
      // rootView_ fills the public rootView field. Both hold the same view.
      return new MallIntegralRecordListItemBinding((ConstraintLayout) rootView, line, rootView_,
          tvIntegral, tvSource, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
