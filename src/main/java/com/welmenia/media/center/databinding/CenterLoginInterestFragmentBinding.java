/*
 * Binds the interest-selection layout and exposes its next button, tag flow layout, state layout
 * and interest-count text under a RelativeLayout root. inflate creates the tree and hands it to
 * bind, which checks the four child ids in order and throws a NullPointerException naming the
 * first absent one. When all four are found, bind builds a holder whose fields are final.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class CenterLoginInterestFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btNext;

  @NonNull
  public final TagFlowLayout idFlowlayout;

  /**
   * StateLayout and TagFlowLayout are not framework classes. Their ids must stay on views of these
   * types, or the typed lookup fails with a ClassCastException when the result is assigned.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvInterestNum;

  private CenterLoginInterestFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btNext, @NonNull TagFlowLayout idFlowlayout,
      @NonNull StateLayout stateLayout, @NonNull TextView tvInterestNum) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.idFlowlayout = idFlowlayout;
    this.stateLayout = stateLayout;
    this.tvInterestNum = tvInterestNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterLoginInterestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterLoginInterestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens afterwards, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.center_login_interest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterLoginInterestFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if stateLayout is absent, the block is left with id equal to R.id.stateLayout, and
    // tv_interest_num is never searched.
    missingId: {
      id = R.id.bt_next;
      AppCompatButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.id_flowlayout;
      TagFlowLayout idFlowlayout = ViewBindings.findChildViewById(rootView, id);
      if (idFlowlayout == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_interest_num;
      TextView tvInterestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestNum == null) {
        break missingId;
      }

      // Succeeds only when the layout root is a RelativeLayout; any other root fails here with a
      // ClassCastException.
      return new CenterLoginInterestFragmentBinding((RelativeLayout) rootView, btNext, idFlowlayout,
          stateLayout, tvInterestNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
