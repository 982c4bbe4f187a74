/*
 * Runs the first step of password recovery: the user enters a phone number and an SMS code,
 * requests the code, then moves on to the reset screen. Text watchers copy each edit into the view
 * model and collect its status flows to enable or dim the code and next buttons. Requesting a code
 * checks the phone, builds a fresh 60-second timer, and starts the timer and request directly or
 * inside the SeekDialog callback when anti-fraud is on. Timer ticks set the view model's ticking
 * flag and recheck the code button, and onDestroy cancels the timer.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginForgetPasswordBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.ForgetPasswordViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch

class ForgetPasswordFragment : BaseFragment(R.layout.center_login_forget_password) {

    private val binding: CenterLoginForgetPasswordBinding by viewBinding()

    private val viewModel: ForgetPasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.run {
            tvTitle.setTypeface(tvTitle.typeface, Typeface.BOLD)
            // The next button starts dimmed at 0.37 alpha, the same value the status check uses
            // for a disabled state.
            btNext.drawableBackground(alpha = 0.37f)
            loginEtPhone.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null editable is stored as an empty string, so the view model never holds
                    // a null phone.
                    viewModel.phone = s?.toString() ?: ""
                    // The phone affects both buttons, so each edit launches a collection of both
                    // status flows.
                    checkCodeStatus()
                    checkLoginStatus()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            loginEtCode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    viewModel.code = s?.toString() ?: ""
                    // A code edit only rechecks the next button, since the code button's state is
                    // driven by the phone and the timer.
                    checkLoginStatus()
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            loginBtnCode.throttleClick {
                // An invalid phone shows a toast and returns before any timer is built, so no
                // countdown starts.
                if (!RegexUtils.isMobileSimple(viewModel.phone)) {
                    return@throttleClick toast(R.string.please_input_valued_phone.toText())
                }
                // A new timer is assigned on each accepted tap and is started only together with
                // the code request.
                initTimer()
                if (Configuration.instance.antiFraud) {
                    // The keyboard of the clicked view is hidden before the dialog opens.
                    KeyboardUtils.hideSoftInput(it)
                    SeekDialog.showDialog(requireActivity()) {
                        timer?.start()
                        viewModel.getAuthCode()
                    }
                } else {
                    timer?.start()
                    viewModel.getAuthCode()
                }
            }

            tvUnableCode.throttleClick {
                requireActivity().navigate(R.id.login_unablegetcodefragment)
            }

            btNext.throttleClick {
                lifecycleScope.launch {
                    // Each emission from resetPassword navigates to the reset screen, passing the
                    // phone and code under the keys "phone" and "code".
                    viewModel.resetPassword().collect {
                        requireActivity().navigate(
                            R.id.login_reset_password_fragment,
                            bundleOf(
                                "phone" to viewModel.phone,
                                "code" to viewModel.code
                            )
                        )
                    }
                }
            }
        }

        viewModel.authCodeLiveData.observe(viewLifecycleOwner) {
            // Only debug builds fill the received code into the field, and that fires the code
            // watcher like typing would.
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }

    /**
     * 检测验证码按钮状态
     */
    private fun checkCodeStatus() {
        // launchWhenResumed suspends the collection while the fragment is not resumed, so binding
        // is only touched then.
        lifecycleScope.launchWhenResumed {
            viewModel.codeStatus().collect { clickable ->
                binding.apply {
                    loginBtnCode.isClickable = clickable
                    loginBtnCode.isEnabled = clickable
                    loginBtnCode.drawableBackground(alpha = if (clickable) 1f else 0.37f)
                }
            }
        }
    }

    /**
     * 检测登录按钮状态
     */
    private fun checkLoginStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.longinBtnStatus().collect { clickable ->
                binding.apply {
                    btNext.isClickable = clickable
                    btNext.isEnabled = clickable
                    btNext.drawableBackground(alpha = if (clickable) 1f else 0.37f)
                }
            }
        }
    }

    /**
     * 创建一个60秒倒计时
     */
    private var timer: CountDownTimer? = null
    private fun initTimer() {
        // The timer runs 60000 ms with 1000 ms ticks. For example, 59400 ms left shows 59 because
        // of integer division.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is set on every tick so codeStatus sees the countdown and can keep the
                // button disabled.
                viewModel.isTimerTicking = true
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                    binding.loginBtnCode.text = "${
                        getString(R.string.has_send_s).format(millisUntilFinished / 1000)
                    }"
                }
            }

            override fun onFinish() {
                // The flag is cleared before the recheck, so codeStatus can enable the button
                // again.
                viewModel.isTimerTicking = false
                lifecycleScope.launchWhenResumed {
                    binding.loginBtnCode.text = R.string.sms_user_hit.toText()
                    checkCodeStatus()
                }
            }
        }
    }

    override fun init() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any remaining ticks from running after the fragment is destroyed.
        timer?.cancel()
        timer = null
    }
}
