/*
 * Runs a form for adding or editing a shipping address: receiver name, phone, a
 * province/city/district region and a street address, plus a default flag. The region comes from
 * the address being edited, the cached weather location, live device location or the address
 * picker, and is held in three fields apart from the location text box. Save checks the input in a
 * fixed order and then calls the view model's add or update method. When addressLiveData posts
 * true, the screen shows a toast and finishes with RESULT_OK. mOriginAddress is read only while
 * onCreate runs initViews, so a value assigned after that does not fill the form.
 */
package com.welmenia.media.mall.ui.activity

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.extensions.addOnBackPressed
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.mall.R
import com.welmenia.media.mall.databinding.MallAddressBinding
import com.welmenia.media.mall.model.AddressBean
import com.welmenia.media.mall.viewmodels.MallAddressViewModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.widget.AddressPickerView
import com.welmenia.media.theme.SkinTheme
import kotlin.LazyThreadSafetyMode

class AddressActivity : BaseActivity(R.layout.mall_address),
        AddressPickerView.OnAddressPickerSureListener {

    private var mProvince: String? = null
    private var mCity: String? = null
    private var mDistrict: String? = null
    /**
     * Starts true, is cleared when the picker is confirmed or an existing address is loaded, and
     * is set true again only by tapping tvLocation.
     */
    private var mFollowLocation = true
    /**
     * Null means add mode. A non-null value switches the screen to edit mode: it prefills the
     * form, shows the delete action, changes the title, and makes save call updateAddress with
     * this address's id.
     */
    @JvmField
    var mOriginAddress: AddressBean? = null
    /**
     * Binds the first child of the content frame, so it is only usable once the layout is
     * attached. The unsynchronized lazy is read only from lifecycle and UI callbacks in this
     * class.
     */
    private val binding: MallAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        MallAddressBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }
    private val viewModel: MallAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        initViews()
        // While the picker is showing, a back press only hides it and the lambda returns true.
        // Otherwise it returns false and takes no action here.
        addOnBackPressed(this) {
            if (binding.pickerRoot.visibility == View.VISIBLE) {
                binding.pickerRoot.visibility = View.GONE
                true
            } else {
                false
            }
        }
    }

    private fun initViews() {
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // All four fields use the same watcher, so any edit re-evaluates whether the save button
        // looks enabled.
        binding.etReceiverName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                applyCommitEnable()
            }
        })

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                applyCommitEnable()
            }
        })

        binding.etLocation.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                applyCommitEnable()
            }
        })

        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                applyCommitEnable()
            }
        })

        binding.ivBack.throttleClick { finish() }

        binding.apvAddress.setOnAddressPickerSure(this)

        binding.defaultView.setCheckedColor(SkinTheme.colorPrimary())

        mOriginAddress?.let { address ->
            binding.etReceiverName.setText(address.receiverName)
            binding.etPhone.setText(address.receiverPhone)
            // Uses the same "province | city | region" format as setLocationText, so province P,
            // city C and region R show as "P | C | R".
            binding.etLocation.setText(address.receiverProvince + " | " + address.receiverCity + " | " + address.receiverRegion)
            binding.etAddress.setText(address.receiverAddress)
            binding.defaultView.setChecked(address.isDefault)
            binding.tvDelete.run {
                visibility = View.VISIBLE
            }
            binding.tvTitle.text = R.string.txt_modify_address.toText()
            binding.tvDelete.throttleClick { viewModel.deleteAddress(id = address.id) }
        }

        // Runs once more after any prefill. In add mode the fields are empty and no watcher has
        // fired yet, so the button starts dimmed.
        applyCommitEnable()

        // Location updates replace the stored province, city and district only while the screen
        // follows the device location, which stops once a region is picked or an address is edited.
        LocationManager.getInstance().liveWeather.observe(this) { weatherLiveModel ->
            if (!mFollowLocation) return@observe
            mProvince = weatherLiveModel.province
            mCity = weatherLiveModel.city
            mDistrict = weatherLiveModel.district
            setLocationText()
        }

        // An address being edited takes precedence over the cached weather location. Its fields
        // are kept until the user asks for the device location again.
        mOriginAddress?.let {
            mFollowLocation = false
            mProvince = it.receiverProvince
            mCity = it.receiverCity
            mDistrict = it.receiverRegion
        } ?: run {
            // In add mode the cached weather location seeds the region. If nothing is cached, the
            // region stays null until a location update arrives or the picker is confirmed.
            MMKVAppSettings.weather?.let { weatherModel ->
                mProvince = weatherModel.province
                mCity = weatherModel.city
                mDistrict = weatherModel.district
                setLocationText()
            }

        }
        // Turns following back on before starting location, so the next liveWeather value replaces
        // any region that was picked.
        binding.tvLocation.throttleClick {
            mFollowLocation = true
            LocationManager.getInstance().startLocation(this@AddressActivity)
        }
        binding.etLocation.throttleClick { toggleAddressPicker() }
        binding.pickerRoot.throttleClick { toggleAddressPicker() }

        // The checks run in order and only the first failure shows a toast. The region is checked
        // through mProvince, mCity and mDistrict, not through the etLocation text, so those three
        // must be non-empty.
        binding.btnSave.throttleClick {
            val name = binding.etReceiverName.text.toString()
            val phone = binding.etPhone.text.toString()
            val address = binding.etAddress.text.toString()
            val isDefault = binding.defaultView.isChecked()

            when {
                name.isEmpty() -> R.string.txt_address_name_not_null.toText().toast()
                phone.isEmpty() -> R.string.txt_address_phone_not_null.toText().toast()
                // Uses utilcode's simple mobile-number pattern, which runs only after the empty
                // check above has passed.
                !RegexUtils.isMobileSimple(phone) -> R.string.please_input_valued_phone.toText().toast()
                mProvince.isNullOrEmpty() -> R.string.txt_address_location_not_null.toText().toast()
                mCity.isNullOrEmpty() -> R.string.txt_address_location_not_null.toText().toast()
                mDistrict.isNullOrEmpty() -> R.string.txt_address_location_not_null.toText().toast()
                address.isEmpty() -> R.string.txt_address_address_not_null.toText().toast()
                else -> {
                    // Each region field reached here passed its isNullOrEmpty branch above, which
                    // is what the !! operators rely on.
                    mOriginAddress?.let { addressBean ->
                        viewModel.updateAddress(
                                id = addressBean.id,
                                default = isDefault,
                                receiverAddress = address,
                                receiverCity = mCity!!,
                                receiverName = name,
                                receiverPhone = phone,
                                receiverProvince = mProvince!!,
                                receiverRegion = mDistrict!!
                        )
                    } ?: run {
                        viewModel.addAddress(
                                default = isDefault,
                                receiverAddress = address,
                                receiverCity = mCity!!,
                                receiverName = name,
                                receiverPhone = phone,
                                receiverProvince = mProvince!!,
                                receiverRegion = mDistrict!!
                        )
                    }
                }
            }
        }

        // Only a true value acts. Any other value leaves the form open with the user's input
        // unchanged.
        viewModel.addressLiveData.observe(this) { success ->
            if (success) {
                R.string.mall_operate_success.toText().run { ToastUtils.showShort(this) }
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    }

    /**
     * Writes the text only when all three parts are non-null, so a partial location leaves the
     * previous text. Empty strings still pass and give text such as " | C | R".
     */
    private fun setLocationText() {
        if (mProvince != null && mCity != null && mDistrict != null) {
            binding.etLocation.setText(mProvince + " | " + mCity + " | " + mDistrict)
        }
    }

    /**
     * Shared by the etLocation tap, the tap on the picker backdrop and the picker confirmation,
     * and flips whatever visibility is current.
     */
    private fun toggleAddressPicker() {
        binding.pickerRoot.run {
            visibility = if (this@AddressActivity.binding.pickerRoot.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Decides only whether each field has text, not whether it is valid. A disabled button gets
     * its background at 0.37 alpha and is made not clickable, and the full validation runs in the
     * save handler.
     */
    private fun applyCommitEnable() {
        val setEnable = binding.etReceiverName.text?.isNotEmpty() == true && binding.etPhone.text?.isNotEmpty() == true
                && binding.etLocation.text?.isNotEmpty() == true && binding.etAddress.text?.isNotEmpty() == true
        if (setEnable) {
            binding.btnSave.drawableBackground()
            binding.btnSave.isClickable = true
        } else {
            binding.btnSave.drawableBackground(alpha = 0.37f)
            binding.btnSave.isClickable = false
        }
    }

    /**
     * Confirming a region stops location following, so later location fixes cannot overwrite the
     * choice. The picker is open when this fires, so the toggle hides it.
     */
    override fun onSureClick(province: String, city: String, district: String) {
        mFollowLocation = false
        mProvince = province
        mCity = city
        mDistrict = district
        setLocationText()
        toggleAddressPicker()
    }

    /**
     * Stops the updates that the tvLocation tap may have started.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocationManager.getInstance().stopLocation()
    }
}
