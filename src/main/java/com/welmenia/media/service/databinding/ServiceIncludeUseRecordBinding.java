/*
 * Binds the two children of the service_include_use_record layout, record_recyclerView and
 * record_title, under a LinearLayout root. inflate creates the tree and calls bind. bind checks
 * both ids in order and either returns the binding or throws for the first missing one.
 */
package com.welmenia.media.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.service.R;

public final class ServiceIncludeUseRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  @NonNull
  public final TextView recordTitle;

  /**
   * The constructor is private, so every instance comes through bind with both children already
   * verified as present.
   */
  private ServiceIncludeUseRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recordRecyclerView, @NonNull TextView recordTitle) {
    this.rootView = rootView;
    this.recordRecyclerView = recordRecyclerView;
    this.recordTitle = recordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceIncludeUseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceIncludeUseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but unattached. addView attaches afterwards only
    // when asked.
    View root = inflater.inflate(R.layout.service_include_use_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceIncludeUseRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If record_recyclerView is missing, id still holds its value at the break, so that id is
    // reported and record_title is never checked.
    missingId: {
      id = R.id.record_recyclerView;
      RecyclerView recordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recordRecyclerView == null) {
        break missingId;
      }

      id = R.id.record_title;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      // The root is cast rather than found by id. A root of another type throws
      // ClassCastException.
      return new ServiceIncludeUseRecordBinding((LinearLayout) rootView, recordRecyclerView,
          recordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
