package com.welmenia.media.center.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginRegisterFragmentBinding
import com.welmenia.media.center.extensions.navigate
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.ui.helper.TimerHelper
import com.welmenia.media.center.viewmodels.RegisterViewModel
import com.welmenia.media.extensions.startShakeAnimation
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.style.common.startWebPrivacy
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.launch

/**
 * Registration screen where the user enters a phone number and an SMS code. Requesting a code and
 * continuing both require the agreement box to be checked.
 */
class RegisterFragment : BaseFragment(R.layout.center_login_register_fragment) {

    internal val binding by viewBinding<CenterLoginRegisterFragmentBinding>()
    internal val viewModel by viewModels<RegisterViewModel>()
    private lateinit var mCountDownTimer: TimerHelper

    override fun init() {
        binding.run {
            // Starts at the 0.37 tint, the same tint checkLoginBtnStatus uses for the disabled
            // state.
            btNext.drawableBackground(alpha = 0.37f)

            agreeCheck.setBackground(tintCheckedDrawable(R.mipmap.icon_login_sel_16, R.mipmap.icon_login_unsel_16))

            ivHead.run { SkinTheme.loadLoginLogo(this) }

            content.withRule(action_1 = {
                lifecycleScope.launch { openAgreement(protocolModels) }
            }, action_2 = {
                lifecycleScope.launch { openPrivacy(protocolModels) }
            })

            loginEtPhone.run {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        // A null Editable is stored as an empty string, so viewModel.phone is
                        // never null.
                        viewModel.phone = p0?.toString() ?: ""
                        checkCodeStatus()
                        checkLoginBtnStatus()
                    }

                })
            }

            loginEtCode.run {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun afterTextChanged(p0: Editable?) {
                        viewModel.code = p0?.toString() ?: ""
                        checkLoginBtnStatus()
                    }

                })
            }
            loginBtnCode.throttleClick { view ->
                KeyboardUtils.hideSoftInput(view)
                if (agreeCheck.isChecked.not()) {
                    rlAgree.startShakeAnimation()
                    toast(R.string.center_agree_policy)
                    return@throttleClick
                }
                // A new TimerHelper is built before every request, so mCountDownTimer is always
                // assigned before onStart runs.
                initTimer()
                // With anti-fraud on, the countdown and code request wait for the SeekDialog
                // callback. Closing the dialog without that callback sends nothing.
                if (Configuration.instance.antiFraud) {
                    KeyboardUtils.hideSoftInput(view)
                    SeekDialog.showDialog(requireActivity()) {
                        mCountDownTimer.onStart()
                        viewModel.getAuthCode()
                    }
                } else {
                    mCountDownTimer.onStart()
                    viewModel.getAuthCode()
                }
            }

            btNext.throttleClick { view ->
                KeyboardUtils.hideSoftInput(view)
                if (agreeCheck.isChecked.not()) {
                    rlAgree.startShakeAnimation()
                    toast(R.string.center_agree_policy)
                    return@throttleClick
                }
                // The phone format is checked only here, just before verification.
                if (RegexUtils.isMobileSimple(viewModel.phone).not()) {
                    toast(R.string.please_input_valued_phone.toText())
                    return@throttleClick
                }
                lifecycleScope.launch {
                    // The verified code continues to the set-password page
                    viewModel.verifyCode().collect {
                        requireActivity()
                            .navigate(R.id.login_set_password, bundleOf(
                                "phone" to viewModel.phone,
                                "code" to viewModel.code))
                    }
                }
            }
            tvUnableCode.throttleClick {
                requireActivity().navigate(R.id.login_unablegetcodefragment)
            }
        }

        viewModel.run {
            loadingLiveData.observe(viewLifecycleOwner) {
                if (it) {
                    DialogManager.wait(requireContext())
                } else {
                    DialogManager.waitDismiss()
                }
            }

            authCodeLiveData.observe(viewLifecycleOwner) {
                // Debug builds fill in the received code automatically.
                if (AppUtils.isAppDebug()) {
                    binding.loginEtCode.setText(it)
                }
            }
        }
    }

    /**
     * Collects only while the fragment is resumed. The code button's clickable and enabled state
     * both follow each emitted value. This runs on every phone edit and every timer tick.
     */
    internal fun checkCodeStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.codeStatus().collect {
                binding.loginBtnCode.isClickable = it
                binding.loginBtnCode.isEnabled = it
            }
        }
    }

    /**
     * An enabled button gets a full-opacity background, and a disabled one gets 0.37.
     */
    private fun checkLoginBtnStatus() {
        lifecycleScope.launchWhenResumed {
            viewModel.longinBtnStatus().collect {
                binding.btNext.apply {
                    isClickable = it
                    isEnabled = it
                }.drawableBackground(alpha = if (it) 1f else 0.37f)
            }
        }
    }

    /**
     * Each tick sets the ticking flag and rechecks the code button. The countdown value is then
     * shown through has_send_s. When the countdown finishes, the flag is cleared and the button is
     * reset.
     */
    private fun initTimer() {
        mCountDownTimer = TimerHelper(
            onWork = {
                viewModel.setTimerTicking(true)
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                    binding.loginBtnCode.text = String.format(getString(R.string.has_send_s), it)
                }
            },
            onFinish = {
                viewModel.setTimerTicking(false)
                lifecycleScope.launchWhenResumed {
                    resetCodeButton(protocolModels)
                }
            }
        )
    }

    /**
     * When the model is null, both url and name are passed as null.
     */
    internal fun toActivity(it: ProtocolModel?) {
        startWebPrivacy(it?.url, it?.name)
    }
}
