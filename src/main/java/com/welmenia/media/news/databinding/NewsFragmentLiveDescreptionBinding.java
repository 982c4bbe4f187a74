/*
 * Binds the live description layout, whose root is a SmartRefreshLayout, and exposes an
 * appointment button, a status row, a RecyclerView, a NestedScrollView, a StateLayout and four
 * text views. Both inflate overloads inflate the layout unattached and pass its root to bind. bind
 * looks up nine IDs in a fixed order and either builds the binding or throws, naming the first one
 * that is absent. The refreshLayout field and getRoot return one and the same object, because the
 * refresh layout is the root itself.
 */
package com.welmenia.media.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.news.R;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsFragmentLiveDescreptionBinding implements ViewBinding {
  /**
   * Same instance as refreshLayout; both come from casting the view handed to bind.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AppCompatButton btnAppointment;

  @NonNull
  public final LinearLayout liStatus;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Not found by ID but taken from the root, so a layout whose root is some other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvCopyrightNotice;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final AppCompatTextView tvResponsibility;

  /**
   * Private, so instances exist only through inflate or bind, which guarantee every argument is
   * non-null.
   */
  private NewsFragmentLiveDescreptionBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AppCompatButton btnAppointment, @NonNull LinearLayout liStatus,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull StateLayout stateLayout,
      @NonNull AppCompatTextView tvCopyrightNotice, @NonNull TextView tvDes,
      @NonNull TextView tvDescribe, @NonNull AppCompatTextView tvResponsibility) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.liStatus = liStatus;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.tvCopyrightNotice = tvCopyrightNotice;
    this.tvDes = tvDes;
    this.tvDescribe = tvDescribe;
    this.tvResponsibility = tvResponsibility;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root instead of parent; bind
    // relies on that to cast the root to SmartRefreshLayout.
    View root = inflater.inflate(R.layout.news_fragment_live_descreption, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentLiveDescreptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one exit: a break skips the constructor and
    // reaches the throw with id still set to the ID that failed.
    missingId: {
      id = R.id.btn_appointment;
      AppCompatButton btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.li_status;
      LinearLayout liStatus = ViewBindings.findChildViewById(rootView, id);
      if (liStatus == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root cannot be found
      // by its own ID and is cast instead. Because this cast sits after the third lookup, a
      // missing button, status row or list is reported before a wrong root type would surface as
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_copyright_notice;
      AppCompatTextView tvCopyrightNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyrightNotice == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_responsibility;
      AppCompatTextView tvResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsibility == null) {
        break missingId;
      }

      // The root is passed twice, once as the getRoot value and once as refreshLayout.
      return new NewsFragmentLiveDescreptionBinding((SmartRefreshLayout) rootView, btnAppointment,
          liStatus, recycleView, refreshLayout, scrollView, stateLayout, tvCopyrightNotice, tvDes,
          tvDescribe, tvResponsibility);
    }
    // For example, a layout without tv_des stops at that step, and the message names the tv_des
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
