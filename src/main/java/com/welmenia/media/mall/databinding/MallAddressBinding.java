/*
 * Wraps the views of the mall_address layout, a FrameLayout whose children include an address
 * picker, four edit texts, a switch, a save button and a title row, so callers reach them through
 * typed final fields. Control runs from either inflate method to bind: the layout is inflated,
 * attached to the parent if asked, then bind looks up each required child by id. bind stops at the
 * first id it cannot find and throws, so a caller never gets a half-filled binding. All fields are
 * set once in the private constructor and never change afterwards.
 */
package com.welmenia.media.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welmenia.media.mall.R;
import com.welmenia.media.style.widget.AddressPickerView;
import com.welmenia.media.widget.SwitchButton;

/**
 * Each instance belongs to one inflated view tree, and its fields point into that tree, so a new
 * inflate or bind call is needed for each new copy of the layout.
 */
public final class MallAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which declares it as a FrameLayout rather than
   * a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AddressPickerView apvAddress;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final SwitchButton defaultView;

  @NonNull
  public final AppCompatEditText etAddress;

  @NonNull
  public final AppCompatEditText etLocation;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etReceiverName;

  @NonNull
  public final ImageView ivBack;

  /**
   * A separate child FrameLayout found by its own id, not the root, even though both have the same
   * type.
   */
  @NonNull
  public final FrameLayout pickerRoot;

  @NonNull
  public final LinearLayoutCompat titleBar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only way in, which is why every field can be marked non-null: bind
   * calls this constructor only after all eighteen lookups have succeeded.
   */
  private MallAddressBinding(@NonNull FrameLayout rootView, @NonNull AddressPickerView apvAddress,
      @NonNull AppCompatButton btnSave, @NonNull SwitchButton defaultView,
      @NonNull AppCompatEditText etAddress, @NonNull AppCompatEditText etLocation,
      @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etReceiverName,
      @NonNull ImageView ivBack, @NonNull FrameLayout pickerRoot,
      @NonNull LinearLayoutCompat titleBar, @NonNull TextView tvAddress,
      @NonNull AppCompatTextView tvContact, @NonNull TextView tvDelete, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationText, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.apvAddress = apvAddress;
    this.btnSave = btnSave;
    this.defaultView = defaultView;
    this.etAddress = etAddress;
    this.etLocation = etLocation;
    this.etPhone = etPhone;
    this.etReceiverName = etReceiverName;
    this.ivBack = ivBack;
    this.pickerRoot = pickerRoot;
    this.titleBar = titleBar;
    this.tvAddress = tvAddress;
    this.tvContact = tvContact;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.tvLocationText = tvLocationText;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the return type of the ViewBinding method from View to FrameLayout, so callers can use
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes are not resolved
   * against any container until a caller adds it somewhere.
   */
  @NonNull
  public static MallAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout root itself, while
    // a non-null parent still supplies the layout params; attaching by hand below lets bind always
    // receive that root.
    View root = inflater.inflate(R.layout.mall_address, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eighteen required children in a fixed order, from apvAddress through tvTitle, and
   * only then builds the binding. The order decides which id is reported when several views are
   * missing.
   */
  @NonNull
  public static MallAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.apvAddress;
      // The lookup searches below the given root, so a view is found only if it sits inside this
      // layout's tree.
      AddressPickerView apvAddress = ViewBindings.findChildViewById(rootView, id);
      if (apvAddress == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.default_view;
      SwitchButton defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.et_address;
      AppCompatEditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_location;
      AppCompatEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.et_phone;
      AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_receiverName;
      AppCompatEditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.picker_root;
      FrameLayout pickerRoot = ViewBindings.findChildViewById(rootView, id);
      if (pickerRoot == null) {
        break missingId;
      }

      id = R.id.titleBar;
      LinearLayoutCompat titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a FrameLayout and fails with ClassCastException otherwise;
      // it runs only after every child has been found.
      return new MallAddressBinding((FrameLayout) rootView, apvAddress, btnSave, defaultView,
          etAddress, etLocation, etPhone, etReceiverName, ivBack, pickerRoot, titleBar, tvAddress,
          tvContact, tvDelete, tvLocation, tvLocationText, tvName, tvPhone, tvTitle);
    }
    // For example, if apvAddress and btn_save are found but default_view is not, id still holds
    // R.id.default_view, and the message ends with its full resource name, in the form
    // package:id/default_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
