/*
 * Lets a signed-in user close their account by confirming with a verification code requested for
 * the stored phone number. onCreate shows the phone, dims or restores the next button as the code
 * field empties or fills, and wires the code button to start a 60-second countdown and request a
 * code, behind a SeekDialog when the antiFraud setting is on. The view model answers through two
 * LiveData streams: a true result shows a toast, clears MMKVTenantOwner storage and finishes,
 * while a received code is pre-filled only in debug builds. The countdown lives in a field so
 * onDestroy can cancel it.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityCancelAccountBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.CancelAccountViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.utils.UserSaved

class CancelAccountActivity : BaseActivity(R.layout.center_activity_cancel_account) {

    private val binding: CenterActivityCancelAccountBinding by viewBinding()

    private val viewModel: CancelAccountViewModel by viewModels()

    /**
     * Replaced on every code-button click, so onDestroy cancels only the most recently created
     * timer.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.tvTitle.run {
            setTypeface(typeface, Typeface.BOLD)
        }
        // Anything already holding "*" is treated as masked and shown unchanged.
        if (UserSaved.phone.contains("*") || UserSaved.phone.length < 7) {
            binding.loginEtPhone.setText(UserSaved.phone)
        } else {
            // A phone with no "*" is masked here by keeping the first three digits and everything
            // from index 7 on, so "13812345678" shows as "138****5678"; a plain number shorter
            // than seven characters is shown as stored.
            binding.loginEtPhone.setText("${UserSaved.phone.substring(0, 3)}****${UserSaved.phone.substring(7)}")
        }
        binding.tvUnableCode.throttleClick {
            startContainer {
                withInt("fragment_type", 1)
            }
        }
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Only the button's look changes here; the click handler from cancelAccount still runs
            // on an empty field and rejects it with a toast.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    binding.btNext.drawableBackground()
                } else {
                    binding.btNext.drawableBackground(alpha = 0.37f)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.loginBtnCode.throttleClick {
            // The first tick comes right after start, so the label counts from 60 down: 59000 ms
            // left shows 59.
            mCountDownTimer = object : CountDownTimer(60000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Re-disabled on every tick, so the button cannot start a second timer or
                    // request until onFinish.
                    binding.loginBtnCode.isEnabled = false
                    binding.loginBtnCode.text = String.format(getString(R.string.has_send_s), (millisUntilFinished / 1000).toInt())
                }

                override fun onFinish() {
                    binding.loginBtnCode.isEnabled = true
                    binding.loginBtnCode.text = R.string.get_agin.toText()
                }
            }
            // With antiFraud on, the countdown and the request run only inside the SeekDialog
            // callback; the keyboard is hidden first.
            if (Configuration.getInstance().antiFraud) {
                KeyboardUtils.hideSoftInput(this)
                SeekDialog.showDialog(this@CancelAccountActivity) {
                    mCountDownTimer?.start()
                    getCode()
                }
            } else {
                mCountDownTimer?.start()
                getCode()
            }
        }

        // Sets the dimmed look for the empty field at start, since the TextWatcher fires only on
        // later edits.
        binding.btNext.drawableBackground(alpha = 0.37f)
        // Only registers the next-button click handler; nothing is submitted here.
        cancelAccount()

        // A false result is ignored, leaving the screen open.
        viewModel.resultLiveData.observe(this) {
            if (it) {
                ToastUtils.showShort(R.string.txt_cancel_success)
                MMKVTenantOwner.clear()
                finish()
            }
        }

        // Auto-fills the code only in debug builds; release builds ignore the value.
        viewModel.authCodeLiveData.observe(this) {
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }


    private fun getCode() {
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true
        binding.loginEtCode.requestFocus()
        // Uses the full stored number, not the masked text shown in loginEtPhone.
        viewModel.getAuthCode(UserSaved.phone)
    }

    private fun cancelAccount() {
        binding.btNext.throttleClick {
            val phone = UserSaved.phone
            val code = binding.loginEtCode.text.toString()
            if (phone.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_phone_not_null)
                return@throttleClick
            }
            if (code.isEmpty()) {
                ToastUtils.showShort(R.string.txt_input_code_not_null)
                return@throttleClick
            }
            // Only the code is passed; the phone is checked above but not sent from here.
            viewModel.cancelAccount(code)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks from touching the view binding after the activity is gone.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }
}
