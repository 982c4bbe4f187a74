/*
 * Wraps the center_fragment_main layout so callers get typed references to its views instead of
 * repeated findViewById calls. A caller either inflates the layout through one of the two inflate
 * methods or hands an already-inflated tree to bind. Both paths end in bind, which looks up every
 * required descendant by resource ID, casts the root to StateLayout and passes everything to the
 * private constructor. The resulting object holds only final references captured at bind time and
 * does no further lookup. The binding for the nested client-stay-time layout is created inside
 * that same bind call.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.background.view.BLConstraintLayout;
import com.welmenia.media.background.view.BLFrameLayout;
import com.welmenia.media.background.view.BLImageView;
import com.welmenia.media.background.view.BLTextView;
import com.welmenia.media.center.R;
import com.welmenia.media.imageview.CircleImageView;
import com.welmenia.media.imageview.RoundRectImageView;
import com.welmenia.media.widget.scrollview.JudgeNestedScrollView;
import com.welmenia.media.widget.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field is
 * non-null once an instance exists.
 */
public final class CenterFragmentMainBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same object as stateLayout, because bind
   * casts rootView for both.
   */
  @NonNull
  private final StateLayout rootView;

  @NonNull
  public final AppCompatImageView btnAdb;

  @NonNull
  public final BLTextView btnEarnIntegral;

  @NonNull
  public final AppCompatTextView btnIntegral;

  @NonNull
  public final BLConstraintLayout clSign;

  @NonNull
  public final BLConstraintLayout clTaskCenter;

  @NonNull
  public final BLFrameLayout flClientStayTimeContainer;

  @NonNull
  public final RoundRectImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivInform;

  @NonNull
  public final BLImageView ivIntegral;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivSign;

  @NonNull
  public final RecyclerView recTask;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not a view but the binding of a nested layout, so its own views are reached through this
   * object's fields rather than directly from here.
   */
  @NonNull
  public final CenterLayoutClientStayTimeBinding rootClientStayTime;

  @NonNull
  public final LinearLayout rootLogin;

  @NonNull
  public final JudgeNestedScrollView scrollView;

  /**
   * The same instance as rootView, since the layout's root carries this ID and bind gets it by
   * cast rather than by lookup.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final CircleImageView titleBarHeader;

  @NonNull
  public final LinearLayoutCompat titleRoot;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final AppCompatTextView tvAppointment;

  @NonNull
  public final AppCompatTextView tvAttribution;

  @NonNull
  public final TextView tvCheckSignDate;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCurrentIntegral;

  @NonNull
  public final AppCompatTextView tvFavorites;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final AppCompatTextView tvMember;

  @NonNull
  public final TextView tvMoreTask;

  @NonNull
  public final AppCompatTextView tvSignDaily;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSignNumber;

  @NonNull
  public final AppCompatTextView tvTaskCenter;

  @NonNull
  public final AppCompatTextView tvTotalSignedDays;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only stores references and does no lookup or check. Bind passes the arguments by position, so
   * a new field must be added to the parameter list, the assignments and bind's constructor call
   * in the same order.
   */
  private CenterFragmentMainBinding(@NonNull StateLayout rootView,
      @NonNull AppCompatImageView btnAdb, @NonNull BLTextView btnEarnIntegral,
      @NonNull AppCompatTextView btnIntegral, @NonNull BLConstraintLayout clSign,
      @NonNull BLConstraintLayout clTaskCenter, @NonNull BLFrameLayout flClientStayTimeContainer,
      @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivHeader, @NonNull AppCompatImageView ivInform,
      @NonNull BLImageView ivIntegral, @NonNull AppCompatImageView ivSettings,
      @NonNull AppCompatImageView ivSign, @NonNull RecyclerView recTask,
      @NonNull RecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CenterLayoutClientStayTimeBinding rootClientStayTime,
      @NonNull LinearLayout rootLogin, @NonNull JudgeNestedScrollView scrollView,
      @NonNull StateLayout stateLayout, @NonNull CircleImageView titleBarHeader,
      @NonNull LinearLayoutCompat titleRoot, @NonNull AppCompatTextView titleView,
      @NonNull LinearLayoutCompat toolbar, @NonNull AppCompatTextView tvAppointment,
      @NonNull AppCompatTextView tvAttribution, @NonNull TextView tvCheckSignDate,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvCurrentIntegral,
      @NonNull AppCompatTextView tvFavorites, @NonNull AppCompatTextView tvHistory,
      @NonNull AppCompatTextView tvMember, @NonNull TextView tvMoreTask,
      @NonNull AppCompatTextView tvSignDaily, @NonNull AppCompatTextView tvSignIn,
      @NonNull AppCompatTextView tvSignNumber, @NonNull AppCompatTextView tvTaskCenter,
      @NonNull AppCompatTextView tvTotalSignedDays, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.btnAdb = btnAdb;
    this.btnEarnIntegral = btnEarnIntegral;
    this.btnIntegral = btnIntegral;
    this.clSign = clSign;
    this.clTaskCenter = clTaskCenter;
    this.flClientStayTimeContainer = flClientStayTimeContainer;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivHeader = ivHeader;
    this.ivInform = ivInform;
    this.ivIntegral = ivIntegral;
    this.ivSettings = ivSettings;
    this.ivSign = ivSign;
    this.recTask = recTask;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.rootClientStayTime = rootClientStayTime;
    this.rootLogin = rootLogin;
    this.scrollView = scrollView;
    this.stateLayout = stateLayout;
    this.titleBarHeader = titleBarHeader;
    this.titleRoot = titleRoot;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvAppointment = tvAppointment;
    this.tvAttribution = tvAttribution;
    this.tvCheckSignDate = tvCheckSignDate;
    this.tvComment = tvComment;
    this.tvCurrentIntegral = tvCurrentIntegral;
    this.tvFavorites = tvFavorites;
    this.tvHistory = tvHistory;
    this.tvMember = tvMember;
    this.tvMoreTask = tvMoreTask;
    this.tvSignDaily = tvSignDaily;
    this.tvSignIn = tvSignIn;
    this.tvSignNumber = tvSignNumber;
    this.tvTaskCenter = tvTaskCenter;
    this.tvTotalSignedDays = tvTotalSignedDays;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public StateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the inflated root, so layout_
    // attributes on the root element are not applied until a parent assigns params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // Parent, when given, only supplies layout params here, and any attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.center_fragment_main, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true. The root is appended as parent's
      // last child before any lookup runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required ID fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Expects rootView to be shaped like center_fragment_main: the root must be a StateLayout, and
   * every ID looked up below must exist among its descendants. The first ID that is not found ends
   * the whole call with an exception.
   */
  @NonNull
  public static CenterFragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when any lookup breaks out of this block it still holds the
    // ID that failed, and the code after the block reports it. For example, if btn_adb is found
    // but btn_earn_integral is not, id equals R.id.btn_earn_integral at the break, and the message
    // names that resource.
    missingId: {
      id = R.id.btn_adb;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches, which is what each null check
      // below relies on.
      AppCompatImageView btnAdb = ViewBindings.findChildViewById(rootView, id);
      if (btnAdb == null) {
        break missingId;
      }

      id = R.id.btn_earn_integral;
      BLTextView btnEarnIntegral = ViewBindings.findChildViewById(rootView, id);
      if (btnEarnIntegral == null) {
        break missingId;
      }

      id = R.id.btn_integral;
      AppCompatTextView btnIntegral = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegral == null) {
        break missingId;
      }

      id = R.id.cl_sign;
      BLConstraintLayout clSign = ViewBindings.findChildViewById(rootView, id);
      if (clSign == null) {
        break missingId;
      }

      id = R.id.cl_task_center;
      BLConstraintLayout clTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (clTaskCenter == null) {
        break missingId;
      }

      id = R.id.fl_client_stay_time_container;
      BLFrameLayout flClientStayTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (flClientStayTimeContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundRectImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_inform;
      AppCompatImageView ivInform = ViewBindings.findChildViewById(rootView, id);
      if (ivInform == null) {
        break missingId;
      }

      id = R.id.iv_integral;
      BLImageView ivIntegral = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegral == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      AppCompatImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      AppCompatImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.rec_task;
      RecyclerView recTask = ViewBindings.findChildViewById(rootView, id);
      if (recTask == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.root_client_stay_time;
      // Fetched as a plain View because it serves only as the root handed to the nested binding.
      // Its inner views are looked up there, not here.
      View rootClientStayTime = ViewBindings.findChildViewById(rootView, id);
      if (rootClientStayTime == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any failure inside it therefore
      // surfaces from that call, and the outer ID reporting below does not cover it.
      CenterLayoutClientStayTimeBinding binding_rootClientStayTime = CenterLayoutClientStayTimeBinding.bind(rootClientStayTime);

      id = R.id.root_login;
      LinearLayout rootLogin = ViewBindings.findChildViewById(rootView, id);
      if (rootLogin == null) {
        break missingId;
      }

      id = R.id.scrollView;
      JudgeNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root itself carries the stateLayout ID, and findChildViewById never tests rootView, so
      // a cast is used instead. If the root is another type, the cast throws ClassCastException
      // rather than the NullPointerException below.
      StateLayout stateLayout = (StateLayout) rootView;

      id = R.id.titleBarHeader;
      CircleImageView titleBarHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleBarHeader == null) {
        break missingId;
      }

      id = R.id.titleRoot;
      LinearLayoutCompat titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayoutCompat toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      AppCompatTextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_attribution;
      AppCompatTextView tvAttribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAttribution == null) {
        break missingId;
      }

      id = R.id.tv_check_sign_date;
      TextView tvCheckSignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSignDate == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_current_integral;
      AppCompatTextView tvCurrentIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIntegral == null) {
        break missingId;
      }

      id = R.id.tv_favorites;
      AppCompatTextView tvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_member;
      AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_more_task;
      TextView tvMoreTask = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTask == null) {
        break missingId;
      }

      id = R.id.tv_sign_daily;
      AppCompatTextView tvSignDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDaily == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sign_number;
      AppCompatTextView tvSignNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNumber == null) {
        break missingId;
      }

      id = R.id.tv_task_center;
      AppCompatTextView tvTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCenter == null) {
        break missingId;
      }

      id = R.id.tv_total_signed_days;
      AppCompatTextView tvTotalSignedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSignedDays == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The same root object is passed both as the
      // root and as stateLayout, and the nested binding is passed in place of its raw view.
      return new CenterFragmentMainBinding((StateLayout) rootView, btnAdb, btnEarnIntegral,
          btnIntegral, clSign, clTaskCenter, flClientStayTimeContainer, ivAvatar, ivBack, ivHeader,
          ivInform, ivIntegral, ivSettings, ivSign, recTask, recycleView, refreshLayout,
          binding_rootClientStayTime, rootLogin, scrollView, stateLayout, titleBarHeader, titleRoot,
          titleView, toolbar, tvAppointment, tvAttribution, tvCheckSignDate, tvComment,
          tvCurrentIntegral, tvFavorites, tvHistory, tvMember, tvMoreTask, tvSignDaily, tvSignIn,
          tvSignNumber, tvTaskCenter, tvTotalSignedDays, tvUserName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException whose message ends with the resource name, so a crash log shows which
    // view ID was absent from the tree that was bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
