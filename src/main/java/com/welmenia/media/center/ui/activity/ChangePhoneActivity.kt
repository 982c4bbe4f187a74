/*
 * Confirms the user's current phone number with an SMS code before opening the screen for entering
 * a new number. The stored number is shown masked, and the send button asks the view model for a
 * code and runs a 60-second countdown. When anti-fraud is configured, both of these wait for the
 * dialog's callback. Next submits the typed code, and a true value from resultLiveData opens
 * ChangePhoneSetNewActivity. A RESULT_OK from that screen closes this one too.
 */
package com.welmenia.media.center.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityChangePhoneBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.ChangePhoneViewModel
import com.welmenia.media.extensions.showSoftInput
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class ChangePhoneActivity : BaseActivity(R.layout.center_activity_change_phone) {
    private val binding: CenterActivityChangePhoneBinding by viewBinding()
    private val viewModel by viewModels<ChangePhoneViewModel>()
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Registered as a property initializer so registration happens before the activity starts.
     * Finishing on RESULT_OK means the whole change flow closes once the new number is set.
     */
    private val mActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        // A value that already contains "*", or is shorter than 7 characters, is shown as stored, without re-masking.
        if (UserSaved.phone.contains("*") || UserSaved.phone.length < 7) {
            binding.loginEtPhone.setText(UserSaved.phone)
        } else {
            // Keeps the first three characters and everything from index 7 on. For example,
            // "13812345678" becomes "138****5678".
            val before3 = UserSaved.phone.substring(0, 3)
            val after4 = UserSaved.phone.substring(7)
            binding.loginEtPhone.setText("$before3****$after4")
        }
        binding.tvUnableCode.throttleClick {
            startContainer { withInt("fragment_type", 1) }
        }
        binding.loginEtCode.showSoftInput()
        // Only toggles how the Next button looks. The empty-code check when Next is clicked is
        // done separately in verification().
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                it: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                if (it.isNullOrEmpty()) {
                    binding.btNext.drawableBackground(alpha = 0.37f)
                } else {
                    binding.btNext.drawableBackground()
                }
            }

            override fun beforeTextChanged(
                it: CharSequence?, start: Int, count: Int, after: Int,
            ) {
            }

            override fun afterTextChanged(it: Editable?) {
            }
        })
        binding.loginBtnCode.throttleClick {
            // A new timer is built on every click, replacing the previous reference. Ticks come
            // every 1000 ms over 60000 ms, so the label counts down the remaining whole seconds.
            // The button stays disabled until onFinish re-enables it.
            mCountDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.loginBtnCode.isEnabled = false
                    binding.loginBtnCode.text = String.format(
                        getString(R.string.has_send_s),
                        (millisUntilFinished / 1000).toInt(),
                    )
                }

                override fun onFinish() {
                    binding.loginBtnCode.isEnabled = true
                    binding.loginBtnCode.text = toText(R.string.get_agin)
                }
            }
            // With anti-fraud on, the countdown and the code request run only from the dialog's
            // callback. Without it, they run at once.
            if (Configuration.instance.antiFraud) {
                KeyboardUtils.hideSoftInput(this)
                SeekDialog.showDialog(this@ChangePhoneActivity) {
                    mCountDownTimer?.start()
                    getCode()
                }
            } else {
                mCountDownTimer?.start()
                getCode()
            }
        }
        // Sets the dimmed starting state because the code field begins empty.
        binding.btNext.drawableBackground(alpha = 0.37f)
        verification()
        viewModel.resultLiveData.observe(this) {
            if (it) {
                mActivityLauncher.launch(
                    Intent(this, ChangePhoneSetNewActivity::class.java),
                )
            }
        }
        // Debug builds auto-fill the received code. Release builds ignore it.
        viewModel.authCodeLiveData.observe(this) {
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }

    /**
     * Sends the full stored number from UserSaved, not the masked text shown in the phone field.
     */
    private fun getCode() {
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        viewModel.getAuthCode(UserSaved.phone)
    }

    private fun verification() {
        binding.btNext.throttleClick {
            // The phone comes from UserSaved, so the empty check tests the stored value rather
            // than anything the user typed.
            val phone = UserSaved.phone
            val code = binding.loginEtCode.text.toString()
            when {
                //手机号不可为空
                phone.isEmpty() -> ToastUtils.showShort(R.string.txt_input_phone_not_null)
                //验证码不可为空
                code.isEmpty() -> ToastUtils.showShort(R.string.txt_input_code_not_null)
                else -> viewModel.verification(code)
            }
        }
    }
}
