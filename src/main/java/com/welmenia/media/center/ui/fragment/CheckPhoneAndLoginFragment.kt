/*
 * Handles phone-number login: it collects a phone number and SMS code, logs in, and hands the
 * result to LoginSuccessCollector. init copies five string arguments into the view model, then
 * sets up the two text fields and the click handlers. Each text change stores the field in the
 * view model and collects its status flows again to enable or disable the send-code and next
 * buttons. Sending a code checks the phone format and builds a fresh 60-second countdown. When
 * anti-fraud is configured, the countdown and the request wait for SeekDialog's callback. The
 * countdown's timerTicking flag on the view model is read back through codeStatus.
 */
package com.welmenia.media.center.ui.fragment

import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginCheckPhoneAndLoginBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.viewmodels.BindPhoneLoginViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.extensions.drawableBackground
import kotlinx.coroutines.launch

class CheckPhoneAndLoginFragment : BaseFragment(R.layout.center_login_check_phone_and_login) {

    private val viewModel by viewModels<BindPhoneLoginViewModel>()

    private val binding: CenterLoginCheckPhoneAndLoginBinding by viewBinding()

    private var timer: CountDownTimer? = null

    override fun init() {
        viewModel.apply {
            // Missing arguments become empty strings, so the view model never receives null for
            // these fields.
            viewModel.openId = arguments?.getString(OPEN_ID) ?: ""
            viewModel.openType = arguments?.getString(OPEN_TYPE) ?: ""
            viewModel.unionId = arguments?.getString(UNION_ID) ?: ""
            viewModel.userName = arguments?.getString(USER_NAME) ?: ""
            viewModel.userIcon = arguments?.getString(USER_ICON) ?: ""
        }

        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)

        // Starts at the dimmed alpha that checkLoginStatus uses for the disabled state; that
        // method switches between 0.37 and 1.
        binding.btNext.drawableBackground(alpha = 0.37f)

        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.phone = s?.toString() ?: ""
                // A phone change re-checks both buttons, while the code field below re-checks only
                // the login button.
                checkCodeStatus()
                checkLoginStatus()
            }
        })

        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.code = s?.toString() ?: ""
                checkLoginStatus()
            }

        })

        binding.loginBtnCode.throttleClick {
            // An invalid number is rejected with a toast before any timer is built or any request
            // is sent.
            if (!RegexUtils.isMobileSimple(viewModel.phone)) {
                toast(toText(R.string.please_input_valued_phone))
                return@throttleClick
            }
            // Builds a new timer into the field on each valid tap without starting it; it is
            // started together with the request below.
            initTimer()

            // With anti-fraud on, the keyboard is hidden, and the countdown and request run only
            // inside the callback passed to SeekDialog.
            if (Configuration.instance.antiFraud) {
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

        binding.tvUnableCode.throttleClick {
            requireActivity().navigate(R.id.login_unablegetcodefragment)
        }

        binding.btNext.throttleClick {
            lifecycleScope.launch {
                // Each UserInfo emitted by the login flow goes to LoginSuccessCollector, which
                // finishes the activity with RESULT_OK.
                viewModel.login().collect(LoginSuccessCollector(this@CheckPhoneAndLoginFragment))
            }
        }

        // The received code is filled in automatically only in debug builds
        viewModel.authCodeLiveData.observe(viewLifecycleOwner) {
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }


    /**
     * Every call launches another collection that runs only while resumed. It sets both clickable
     * and enabled from each emitted boolean.
     */
    private fun checkCodeStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.codeStatus().collect {
                binding.loginBtnCode.isClickable = it
                binding.loginBtnCode.isEnabled = it
            }
        }
    }

    private fun checkLoginStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.longinBtnStatus().collect {
                binding.btNext.isClickable = it
                binding.btNext.isEnabled = it
                binding.btNext.drawableBackground(alpha = if (it) 1f else 0.37f)
            }
        }
    }

    private fun initTimer() {
        // Runs for 60000 ms with a tick each 1000 ms; the label shows whole seconds, e.g. 59400 ms
        // left displays 59.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is set before re-checking, so codeStatus sees that a countdown is
                // running.
                viewModel.timerTicking = true
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                    binding.loginBtnCode.text =
                        String.format(getString(R.string.has_send_s), millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {
                // Clears the flag and re-checks, so codeStatus sees that the countdown has ended.
                viewModel.timerTicking = false
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops further ticks from starting work for a destroyed fragment.
        timer?.cancel()
        timer = null
    }

    /**
     * Argument keys read in init; callers put these strings into the fragment's arguments bundle.
     */
    companion object {
        const val OPEN_ID = "openId"
        const val OPEN_TYPE = "openType"
        const val UNION_ID = "unionId"
        const val USER_NAME = "userName"
        const val USER_ICON = "userIcon"
    }
}
