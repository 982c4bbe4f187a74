/*
 * Binds the settings layout to typed references for its ConstraintLayout root and twenty-two
 * required children: row containers, the text views inside some rows, and a title bar. inflate
 * builds the tree and passes it to bind. bind looks up every child by id in a fixed order and
 * stops at the first one not found, throwing with that view's resource name. Only when all
 * twenty-two are present does the private constructor run, so each public field of a returned
 * binding is non-null.
 */
package com.welmenia.media.center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.center.R;
import com.welmenia.media.widget.toolbar.TitleBar;

/**
 * Holds the views only; nothing here reacts to clicks or changes text, which is left to whoever
 * uses the fields.
 */
public final class CenterActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutSettingsRoot;

  @NonNull
  public final ConstraintLayout accountSettingsRoot;

  /**
   * bindQQ, bindWB and bindWX are text views, separate from the row containers qqSettingsRoot,
   * wbSettingsRoot and wxSettingsRoot. All six are required.
   */
  @NonNull
  public final AppCompatTextView bindQQ;

  @NonNull
  public final AppCompatTextView bindWB;

  @NonNull
  public final AppCompatTextView bindWX;

  @NonNull
  public final ConstraintLayout cacheSettingsRoot;

  @NonNull
  public final AppCompatTextView cacheSizeTv;

  @NonNull
  public final AppCompatTextView cancellation;

  @NonNull
  public final ConstraintLayout changePhoneSettingsRoot;

  @NonNull
  public final ConstraintLayout fontSettingsRoot;

  @NonNull
  public final ConstraintLayout groupSettingsRoot;

  @NonNull
  public final AppCompatTextView logout;

  @NonNull
  public final ConstraintLayout passwordSettingsRoot;

  @NonNull
  public final ConstraintLayout promoteSettingsRoot;

  @NonNull
  public final ConstraintLayout qqSettingsRoot;

  @NonNull
  public final ConstraintLayout rootUserTag;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvUpdateVersion;

  @NonNull
  public final ConstraintLayout typeSettingsRoot;

  @NonNull
  public final ConstraintLayout updateSettingsRoot;

  @NonNull
  public final ConstraintLayout wbSettingsRoot;

  @NonNull
  public final ConstraintLayout wxSettingsRoot;

  /**
   * Parameter order must match the argument order in bind's final call. Adding a view means adding
   * a field, a parameter, a lookup and an argument in matching positions.
   */
  private CenterActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutSettingsRoot, @NonNull ConstraintLayout accountSettingsRoot,
      @NonNull AppCompatTextView bindQQ, @NonNull AppCompatTextView bindWB,
      @NonNull AppCompatTextView bindWX, @NonNull ConstraintLayout cacheSettingsRoot,
      @NonNull AppCompatTextView cacheSizeTv, @NonNull AppCompatTextView cancellation,
      @NonNull ConstraintLayout changePhoneSettingsRoot,
      @NonNull ConstraintLayout fontSettingsRoot, @NonNull ConstraintLayout groupSettingsRoot,
      @NonNull AppCompatTextView logout, @NonNull ConstraintLayout passwordSettingsRoot,
      @NonNull ConstraintLayout promoteSettingsRoot, @NonNull ConstraintLayout qqSettingsRoot,
      @NonNull ConstraintLayout rootUserTag, @NonNull TitleBar titleBar,
      @NonNull AppCompatTextView tvUpdateVersion, @NonNull ConstraintLayout typeSettingsRoot,
      @NonNull ConstraintLayout updateSettingsRoot, @NonNull ConstraintLayout wbSettingsRoot,
      @NonNull ConstraintLayout wxSettingsRoot) {
    this.rootView = rootView;
    this.aboutSettingsRoot = aboutSettingsRoot;
    this.accountSettingsRoot = accountSettingsRoot;
    this.bindQQ = bindQQ;
    this.bindWB = bindWB;
    this.bindWX = bindWX;
    this.cacheSettingsRoot = cacheSettingsRoot;
    this.cacheSizeTv = cacheSizeTv;
    this.cancellation = cancellation;
    this.changePhoneSettingsRoot = changePhoneSettingsRoot;
    this.fontSettingsRoot = fontSettingsRoot;
    this.groupSettingsRoot = groupSettingsRoot;
    this.logout = logout;
    this.passwordSettingsRoot = passwordSettingsRoot;
    this.promoteSettingsRoot = promoteSettingsRoot;
    this.qqSettingsRoot = qqSettingsRoot;
    this.rootUserTag = rootUserTag;
    this.titleBar = titleBar;
    this.tvUpdateVersion = tvUpdateVersion;
    this.typeSettingsRoot = typeSettingsRoot;
    this.updateSettingsRoot = updateSettingsRoot;
    this.wbSettingsRoot = wbSettingsRoot;
    this.wxSettingsRoot = wxSettingsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view given to bind, which is already inside the parent when inflate was
    // asked to attach.
    return rootView;
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns root itself, which bind needs; attaching is
    // done below.
    View root = inflater.inflate(R.layout.center_activity_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the id being looked up, and a null result breaks to the
    // throw. For example, if about_settings_root is present but account_settings_root is not, id
    // still holds the account id when the block is left.
    missingId: {
      id = R.id.about_settings_root;
      ConstraintLayout aboutSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (aboutSettingsRoot == null) {
        break missingId;
      }

      id = R.id.account_settings_root;
      ConstraintLayout accountSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (accountSettingsRoot == null) {
        break missingId;
      }

      // Lookups search only under rootView, so a view with the same id elsewhere in the window is
      // not found here.
      id = R.id.bindQQ;
      AppCompatTextView bindQQ = ViewBindings.findChildViewById(rootView, id);
      if (bindQQ == null) {
        break missingId;
      }

      id = R.id.bindWB;
      AppCompatTextView bindWB = ViewBindings.findChildViewById(rootView, id);
      if (bindWB == null) {
        break missingId;
      }

      id = R.id.bindWX;
      AppCompatTextView bindWX = ViewBindings.findChildViewById(rootView, id);
      if (bindWX == null) {
        break missingId;
      }

      id = R.id.cache_settings_root;
      ConstraintLayout cacheSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (cacheSettingsRoot == null) {
        break missingId;
      }

      id = R.id.cache_size_tv;
      AppCompatTextView cacheSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeTv == null) {
        break missingId;
      }

      id = R.id.cancellation;
      AppCompatTextView cancellation = ViewBindings.findChildViewById(rootView, id);
      if (cancellation == null) {
        break missingId;
      }

      id = R.id.change_phone_settings_root;
      ConstraintLayout changePhoneSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (changePhoneSettingsRoot == null) {
        break missingId;
      }

      id = R.id.font_settings_root;
      ConstraintLayout fontSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (fontSettingsRoot == null) {
        break missingId;
      }

      id = R.id.group_settings_root;
      ConstraintLayout groupSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupSettingsRoot == null) {
        break missingId;
      }

      id = R.id.logout;
      AppCompatTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.password_settings_root;
      ConstraintLayout passwordSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (passwordSettingsRoot == null) {
        break missingId;
      }

      id = R.id.promote_settings_root;
      ConstraintLayout promoteSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (promoteSettingsRoot == null) {
        break missingId;
      }

      id = R.id.qq_settings_root;
      ConstraintLayout qqSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (qqSettingsRoot == null) {
        break missingId;
      }

      // Required like every other child; its absence aborts the whole bind just as a missing row
      // would.
      id = R.id.root_user_tag;
      ConstraintLayout rootUserTag = ViewBindings.findChildViewById(rootView, id);
      if (rootUserTag == null) {
        break missingId;
      }

      // The same titleBar id name appears in other layouts, but each bind searches only its own
      // root's tree.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_update_version;
      AppCompatTextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVersion == null) {
        break missingId;
      }

      id = R.id.type_settings_root;
      ConstraintLayout typeSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (typeSettingsRoot == null) {
        break missingId;
      }

      id = R.id.update_settings_root;
      ConstraintLayout updateSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (updateSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wb_settings_root;
      ConstraintLayout wbSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (wbSettingsRoot == null) {
        break missingId;
      }

      id = R.id.wx_settings_root;
      ConstraintLayout wxSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (wxSettingsRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here after all twenty-two lookups pass.
      return new CenterActivitySettingsBinding((ConstraintLayout) rootView, aboutSettingsRoot,
          accountSettingsRoot, bindQQ, bindWB, bindWX, cacheSettingsRoot, cacheSizeTv, cancellation,
          changePhoneSettingsRoot, fontSettingsRoot, groupSettingsRoot, logout,
          passwordSettingsRoot, promoteSettingsRoot, qqSettingsRoot, rootUserTag, titleBar,
          tvUpdateVersion, typeSettingsRoot, updateSettingsRoot, wbSettingsRoot, wxSettingsRoot);
    }
    // Only a break reaches this point. The id still holding the first absent view is converted to
    // its resource name so the message identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
