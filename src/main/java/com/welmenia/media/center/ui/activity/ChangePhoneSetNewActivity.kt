/*
 * Lets the user enter a new phone number, request a verification code with a 60-second resend
 * countdown, and submit the number and code through ChangePhoneSetNewViewModel. Text watchers on
 * both fields call buttonFocusable to dim or restore the next button. The send-code button builds
 * a countdown timer, optionally gates it behind SeekDialog when antiFraud is set, then getCode
 * focuses the code field and asks the view model for a code. The next button validates the inputs
 * before calling verification. Observers close the screen with RESULT_OK on a true result, and in
 * debug builds fill in the returned code.
 */
package com.welmenia.media.center.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivityChangePhoneSetNewBinding
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.ChangePhoneSetNewViewModel
import com.welmenia.media.extensions.showSoftInput
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.Configuration
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.drawableBackground
import kotlin.LazyThreadSafetyMode

class ChangePhoneSetNewActivity : BaseActivity(R.layout.center_activity_change_phone_set_new) {

    // Binds to the layout already inflated by the constructor's layout res id
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding is taken from the first child of the content frame, so reading it before
        // content is set makes getChildAt return null and error throws an IllegalStateException.
        val root = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
        CenterActivityChangePhoneSetNewBinding.bind(root)
    }
    private val viewModel by viewModels<ChangePhoneSetNewViewModel>()
    /**
     * Holds the latest countdown, and each send-code click replaces it with a new timer.
     */
    private var mCountDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)

        binding.loginEtPhone.showSoftInput()
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        binding.tvUnableCode.throttleClick {
            startContainer {
                withInt("fragment_type", 1)
            }
        }

        // Both watchers recompute the next button's look on every edit, and their before and after
        // callbacks stay empty.
        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buttonFocusable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                buttonFocusable()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.loginBtnCode.throttleClick {
            val phone = binding.loginEtPhone.text.toString()
            // Only emptiness is checked before requesting a code, and the phone format is checked
            // later by the next button.
            if (phone.isNotEmpty()) {
                // With 60000 ms total and 1000 ms ticks, a tick at 45300 ms remaining shows 45,
                // since the integer division truncates.
                mCountDownTimer = object : CountDownTimer(60000, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                        // Disabling on every tick keeps the button off for the whole countdown.
                        binding.loginBtnCode.isEnabled = false
                        binding.loginBtnCode.text =
                            String.format(getString(R.string.has_send_s), (millisUntilFinished / 1000).toInt())
                    }

                    override fun onFinish() {
                        binding.loginBtnCode.isEnabled = true
                        binding.loginBtnCode.text = R.string.get_agin.toText()
                    }
                }
                // When antiFraud is on, the keyboard is hidden and the timer and code request run
                // only from SeekDialog's callback. Otherwise they start at once.
                if (Configuration.instance.antiFraud) {
                    KeyboardUtils.hideSoftInput(this)
                    SeekDialog.showDialog(this@ChangePhoneSetNewActivity) {
                        mCountDownTimer?.start()
                        getCode(phone)
                    }
                } else {
                    mCountDownTimer?.start()
                    getCode(phone)
                }
            }
        }
        // Next starts dimmed at 0.37 alpha until buttonFocusable sees a valid phone and a
        // non-empty code.
        binding.btNext.drawableBackground(alpha = 0.37f)

        // 验证
        verification()

        // Only a true result acts, and false is ignored here.
        viewModel.resultLiveData.observe(this) { result: Boolean ->
            if (result) {
                ToastUtils.showShort(R.string.center_set_new_success) //更换成功
                setResult(RESULT_OK, null)
                finish()
            }
        }
        // In debug builds the received code is typed into the field automatically.
        viewModel.authCodeLiveData.observe(this) { code ->
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(code)
            }
        }
    }

    private fun getCode(phone: String) {
        // Disables the send button at once so a second tap can't fire before the first tick. It
        // then makes the code field focusable and focuses it before the request.
        binding.loginBtnCode.isEnabled = false
        binding.loginEtCode.isFocusable = true
        binding.loginEtCode.isFocusableInTouchMode = true
        binding.loginEtCode.requestFocus()
        viewModel.getAuthCode(phone)
    }

    private fun verification() {
        // The checks run in order: empty phone, then format, then empty code. Only the first
        // failure's toast shows, and viewModel.verification runs only when all pass.
        binding.btNext.throttleClick {
            val phone = binding.loginEtPhone.text.toString()
            val code = binding.loginEtCode.text.toString()
            when {
                phone.isEmpty() -> ToastUtils.showShort(R.string.txt_input_phone_not_null)
                !RegexUtils.isMobileSimple(phone) -> ToastUtils.showShort(R.string.txt_format_wrong)
                code.isEmpty() -> ToastUtils.showShort(R.string.txt_input_code_not_null)
                else -> viewModel.verification(phone, code)
            }
        }
    }

    private fun buttonFocusable() {
        val phone = binding.loginEtPhone.text.toString()
        val pwd = binding.loginEtCode.text.toString()
        // Only the appearance changes here, so the button stays clickable. A phone failing
        // isMobileSimple keeps it dimmed even when a code is entered.
        if (phone.isNotEmpty() && RegexUtils.isMobileSimple(phone) && pwd.isNotEmpty()) {
            binding.btNext.drawableBackground()
        } else {
            binding.btNext.drawableBackground(alpha = 0.37f)
        }
    }

}
