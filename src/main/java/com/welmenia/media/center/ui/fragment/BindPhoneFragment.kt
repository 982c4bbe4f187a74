/*
 * A bottom-sheet dialog that binds a phone number to the account given by openId and openType: the
 * user types a phone number, requests a verification code, types the code and submits. Text
 * watchers copy each field into the view model and re-collect its codeStatus and longinBtnStatus
 * flows to enable or disable the two buttons. Requesting a code starts a 60-second countdown whose
 * ticks set viewModel.timerTicking and refresh the code button. Submitting collects phoneLogin and
 * passes each result to LoginHelper.onSuccess, with dismiss as its callback.
 */
package com.welmenia.media.center.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterBindPhoneFragmentBinding
import com.welmenia.media.center.viewmodels.viewmodel.BindPhoneViewModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.provider.center.startContainer
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.launch

class BindPhoneFragment : BottomSheetDialogFragment() {

    companion object {
        const val OPEN_ID = "openId"
        const val OPEN_TYPE = "openType"

        /**
         * Arguments travel in a Bundle so the fragment can be recreated by the framework with the
         * same openId and openType; callers build one through this function so the arguments are
         * always set.
         */
        fun create(openId: String, openType: String) = BindPhoneFragment().apply {
            arguments = bundleOf(
                OPEN_ID to openId,
                OPEN_TYPE to openType
            )
        }
    }

    /**
     * Rebuilt by initTimer on each accepted code request and cancelled in onDestroy.
     */
    private var timer: CountDownTimer? = null
    private val binding: CenterBindPhoneFragmentBinding by viewBinding()
    private val viewModel: BindPhoneViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.CenterBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return CenterBindPhoneFragmentBinding.inflate(
            inflater,
            container,
            false
        ).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // Missing arguments fall back to empty strings, so the view model always receives non-null
        // values.
        viewModel.openId = arguments?.getString(OPEN_ID) ?: ""
        viewModel.openType = arguments?.getString(OPEN_TYPE) ?: ""
        // The next button starts dimmed at 0.37 alpha, the same value checkLoginStatus uses for
        // the disabled state, until the first status emission.
        binding.btNext.drawableBackground(alpha = 0.37f)
        binding.loginEtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.phone = s?.toString() ?: ""
                // A phone change can affect both buttons, so both checks run; a code change below
                // only re-checks the login button.
                checkCodeStatus()
                checkLoginStatus()
            }

        })
        binding.loginEtCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.code = s?.toString() ?: ""
                checkLoginStatus()
            }

        })
        binding.loginBtnCode.throttleClick {
            // An invalid number only shows a toast; no countdown starts and no code is requested.
            if (!RegexUtils.isMobileSimple(viewModel.phone)) {
                toast(toText(R.string.please_input_valued_phone))
                return@throttleClick
            }
            // The countdown starts before the request is launched, so the label switches to the
            // remaining seconds at once.
            initTimer()
            timer?.start()
            lifecycleScope.launch {
                viewModel.authCode().collect {
                    // Debug builds fill in the received code automatically
                    if (AppUtils.isAppDebug()) {
                        binding.loginEtCode.setText(it?.authCode)
                    }
                }
            }
        }
        binding.tvUnableCode.throttleClick {
            startContainer {
                withInt("fragment_type", 1)
            }
        }
        binding.btNext.throttleClick {
            lifecycleScope.launch {
                lifecycleScope.launch {
                    viewModel.phoneLogin().collect {
                        LoginHelper.onSuccess(it) { dismiss() }
                    }
                }
            }
        }
        binding.ivBack.throttleClick {
            dismiss()
        }
    }

    private fun checkCodeStatus() {
        // Each call starts a new coroutine that applies every emitted value to both isClickable
        // and isEnabled; launchWhenResumed suspends it while the fragment is not resumed.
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
                // Alpha is 1 when enabled and 0.37 when disabled, matching the initial dimmed
                // state.
                binding.btNext.drawableBackground(alpha = if (it) 1f else 0.37f)
            }
        }
    }

    private fun initTimer() {
        // Runs for 60,000 ms and ticks every 1,000 ms.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The flag is set before checkCodeStatus re-collects codeStatus, so the view model
                // sees the countdown as running.
                viewModel.timerTicking = true
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                    // Integer division drops the fraction: with 42,300 ms left the label shows 42.
                    binding.loginBtnCode.text =
                        String.format(getString(R.string.has_send_s), millisUntilFinished / 1000)
                }
            }

            override fun onFinish() {
                // Clearing the flag before re-checking lets codeStatus see that the countdown has
                // ended, and the label switches to the get_agin text.
                viewModel.timerTicking = false
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                    binding.loginBtnCode.setText(R.string.get_agin)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any further onTick or onFinish calls once the fragment is destroyed.
        timer?.cancel()
        timer = null
    }
}
