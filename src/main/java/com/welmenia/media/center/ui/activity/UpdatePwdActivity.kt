/*
 * First step of a password change: shows the stored phone number masked, lets the user request an
 * SMS code with a 60-second resend countdown, and sends the entered code to UpdatePwdViewModel for
 * checking. A true value from resultLiveData opens UpdatePwdSetNewActivity through an
 * activity-result launcher, and this screen finishes once that screen returns RESULT_OK. When
 * anti-fraud is on in Configuration, the code request and countdown wait for SeekDialog's
 * callback. The Next button stays dimmed to 0.37 alpha while the code field is empty.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityUpdatePwdBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.UpdatePwdViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class UpdatePwdActivity : BaseActivity(R.layout.center_activity_update_pwd) {

    private val binding: CenterActivityUpdatePwdBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Binds the first child of the content view, so the layout must already be set, which the
        // layout id passed to BaseActivity is expected to do; otherwise checkNotNull throws
        // IllegalStateException on first access.
        CenterActivityUpdatePwdBinding.bind(
            checkNotNull(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) {
                "Call setContentView or Use Activity's secondary constructor passing layout res id."
            }
        )
    }

    /**
     * Built anew on every click of the code button, but only started once the request goes ahead,
     * so with anti-fraud on it stays idle until SeekDialog calls back.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private val viewModel: UpdatePwdViewModel by viewModels()

    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val mActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showTitleBarLightCompat(binding.titleBar)

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        // A number that already holds "*" is taken as masked and shown as it is, as is one too
        // short to mask.
        if (UserSaved.phone.contains("*") || UserSaved.phone.length < 7) {
            binding.loginEtPhone.setText(UserSaved.phone)
        } else {
            // Unmasked numbers show the first three and everything from index 7 on, with four
            // asterisks between, e.g. "13812345678" becomes "138****5678".
            binding.loginEtPhone.setText("${UserSaved.phone.substring(0, 3)}****${UserSaved.phone.substring(7)}")
        }

        binding.tvUnableCode.throttleClick {
            startContainer {
                withInt("fragment_type", 1)
            }
        }

        KeyboardUtils.showSoftInput(binding.loginEtCode)

        binding.loginEtCode.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.btNext.drawableBackground(alpha = 0.37f)
                } else {
                    binding.btNext.drawableBackground()
                }
            }
        })

        binding.loginBtnCode.throttleClick {
            // Counts down 60000 ms in 1000 ms steps; each tick shows the remaining whole seconds,
            // e.g. 45300 ms left shows 45, and onFinish enables the button again with the resend
            // text.
            mCountDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.loginBtnCode.isEnabled = false
                    binding.loginBtnCode.text = String.format(getString(R.string.has_send_s), (millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                    binding.loginBtnCode.isEnabled = true
                    binding.loginBtnCode.text = R.string.get_agin.toText()
                }

            }
            if (Configuration.getInstance().antiFraud) {
                KeyboardUtils.hideSoftInput(it)
                SeekDialog.showDialog(this@UpdatePwdActivity) {
                    mCountDownTimer?.start()
                    getCode()
                }
            } else {
                mCountDownTimer?.start()
                getCode()
            }
        }

        // Sets the dimmed starting state, since the TextWatcher above only reacts to later edits.
        binding.btNext.drawableBackground(alpha = 0.37f)
        verification()

        viewModel.resultLiveData.observe(this) {
            if (it) {
                val intent = Intent(this@UpdatePwdActivity, UpdatePwdSetNewActivity::class.java)
                // Passes the entered code to the next screen under the "authCodeType" key.
                intent.putExtra("authCodeType", binding.loginEtCode.text.toString())
                mActivityLauncher.launch(intent)
            }
        }

        // Debug builds fill in the received code automatically
        viewModel.authCodeLiveData.observe(this) {
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }

    /**
     * Disables the button at once so it cannot be pressed again before the first tick, moves focus
     * to the code field, and requests a code for the full stored phone number rather than the
     * masked text shown.
     */
    private fun getCode() {
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        viewModel.getAuthCode(UserSaved.phone)
    }

    /**
     * Checks the phone before the code and shows a toast for the first empty one; only when both
     * are present does it call viewModel.verification, whose outcome comes back through
     * resultLiveData.
     */
    private fun verification() {
        binding.btNext.throttleClick {
            val phone = UserSaved.phone
            val authCodeType = binding.loginEtCode.text.toString()

            if (phone.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_phone_not_null)
                return@throttleClick
            }

            if (authCodeType.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_code_not_null)
                return@throttleClick
            }

            viewModel.verification(authCodeType)
        }
    }
}
