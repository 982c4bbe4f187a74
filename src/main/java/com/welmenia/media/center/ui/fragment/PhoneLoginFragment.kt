/*
 * Runs a phone-number and SMS-code login page. Input fields, the agreement checkbox and the
 * buttons are wired to PhoneViewModel, and each field edit re-collects the view model's status
 * flows to enable or disable the code and login buttons. Host callbacks receive link clicks, phone
 * edits and checkbox changes, and notifyUiChange pushes host state back in. Requesting a code
 * starts a TimerHelper whose ticks and finish set viewMode.timerTicking and recheck the code
 * button. A successful login ends the activity with RESULT_OK.
 */
package com.welmenia.media.center.ui.fragment

import android.app.Activity
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginFragmentPhoneBinding
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.ui.helper.SeekDialog
import com.welmenia.media.center.ui.helper.TimerHelper
import com.welmenia.media.center.viewmodels.PhoneViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.startShakeAnimation
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.launch

/**
 * 手机登录
 */
class PhoneLoginFragment(
    private val clickAction: (type: LoginClickType) -> Unit,
    private val phoneAction: (phone: String) -> Unit,
    private val privacyAction: (checked: Boolean) -> Unit
) : BaseFragment(R.layout.center_login_fragment_phone) {
    /** Used when the system restores the page; LoginStateAdapter then swaps in a new page. */
    constructor() : this({}, {}, {})

    private val binding by viewBinding<CenterLoginFragmentPhoneBinding>()
    private val viewMode: PhoneViewModel by viewModels()
    /**
     * Assigned by initTimer, the first step of init, so it exists before any click can call
     * getAuthCode.
     */
    private lateinit var mCountDownTimer: TimerHelper

    override fun init() {
        initTimer()
        binding.btnLogin.drawableBackground(alpha = 0.37f)
        binding.agreeCheck.background = tintCheckedDrawable(
            selColorResId = R.mipmap.icon_login_sel_16,
            unSelColorResId = R.mipmap.icon_login_unsel_16,
        )
        binding.content.withRule(
            userClick = {
                clickAction(LoginClickType.USER_AGREEMENT)
            }, privacyClick = {
                clickAction(LoginClickType.PRIVACY)
            })
        //无法获取验证码
        binding.tvUnableCode.throttleClick {
            clickAction(LoginClickType.UNABLE_GET_CODE)
        }
        //注册新用户
        binding.tvRegister.throttleClick {
            clickAction(LoginClickType.NEW_USER)
        }

        binding.loginEtPhone.apply {
            // Posted to the field, so the keyboard is requested 200 ms later on the UI thread
            // rather than during init.
            postDelayed({
                                            KeyboardUtils.showSoftInput(this)}, 200)
            // The stored phone is set before the listener is attached, so this prefill does not
            // reach viewMode.phone, phoneAction or the button checks.
            setText(MMKVTenantOwner.user_phone)
            // The code button's state depends on the phone, so each phone edit rechecks both
            // buttons after updating the view model and the host.
            addTextChangedListener(afterTextChanged = {
                viewMode.phone = it?.toString() ?: ""
                phoneAction(it.toString())
                //元素变化的时候要重置
                checkCodeStatus()
                checkLoginBtnStatus()
            })
        }

        binding.loginEtCode.addTextChangedListener(afterTextChanged = {
            viewMode.code = it?.toString() ?: ""
            checkLoginBtnStatus()
        })

        // With the agreement unchecked, the page shakes and shows a toast, and no code is
        // requested.
        binding.loginBtnCode.throttleClick {
            KeyboardUtils.hideSoftInput(requireActivity())
            if (!binding.agreeCheck.isChecked) {
                binding.rlAgree.startShakeAnimation()
                toast(R.string.center_agree_policy)
                return@throttleClick
            }
            // When antiFraud is on, getAuthCode runs only from SeekDialog's callback, not
            // directly.
            if (Configuration.instance.antiFraud) {
                //开启防欺诈
                KeyboardUtils.hideSoftInput(requireActivity())
                SeekDialog.showDialog(requireActivity()) {
                    getAuthCode()
                }
            } else {
                getAuthCode()
            }

        }

        binding.btnLogin.throttleClick {
            KeyboardUtils.hideSoftInput(requireActivity())
            // The login request is made only if the agreement is checked and the phone passes
            // RegexUtils.isMobileSimple. For example, "12345" only shows the invalid-phone toast.
            if (!binding.agreeCheck.isChecked) {
                binding.rlAgree.startShakeAnimation()
                toast(R.string.center_agree_policy)
                return@throttleClick
            }
            if (!RegexUtils.isMobileSimple(viewMode.phone)) {
                ToastUtils.showShort(R.string.please_input_valued_phone)
                return@throttleClick
            }
            lifecycleScope.launch {
                // Each emitted userInfo goes to LoginHelper.onSuccess, whose callback returns
                // RESULT_OK and closes the activity.
                viewMode.phoneLogin().collect { userInfo ->
                    LoginHelper.onSuccess(userInfo) {
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                }
            }
        }
        binding.agreeCheck.onCheckedChange { _, isChecked ->
            privacyAction(isChecked)
        }
        //处理获取验证码
        viewMode.authCodeLiveData.observe(viewLifecycleOwner) {
            // Only debug builds fill in the received code. That setText fires the code listener,
            // which rechecks the login button.
            if (AppUtils.isAppDebug()) {
                binding.loginEtCode.setText(it)
            }
        }
    }

    /**
     * Starts the countdown first, then asks the view model to send a code.
     */
    private fun getAuthCode() {
        mCountDownTimer.onStart()
        viewMode.getAuthCode()
    }


    /**
     * UI相关的通知
     */
    fun notifyUiChange(phone: String, privacyChecked: Boolean) {
        // Waits until the page is resumed. Setting the phone fires the phone listener, so
        // phoneAction and both button checks run again.
        lifecycleScope.launchWhenResumed {
            binding.loginEtPhone.setText(phone)
            binding.agreeCheck.isChecked = privacyChecked
        }
    }

    /**
     * 通知当前的用户隐私没有被选中
     */
    fun notifyPrivacy() {
        binding.rlAgree.startShakeAnimation()
        toast(R.string.center_agree_policy)
    }

    /**
     * 检查验证码的展示的状态
     */
    private fun checkCodeStatus() {
        lifecycleScope.launchWhenResumed {
            // Each call launches a new collector. Clickable and enabled are both set from the
            // emitted status.
            viewMode.codeStatus().collect { status ->
                binding.loginBtnCode.apply {
                    isClickable = status
                    isEnabled = status
                }
            }
        }
    }

    /**
     * 检查登录按钮是否可以用
     */
    private fun checkLoginBtnStatus() {
        lifecycleScope.launchWhenResumed {
            viewMode.longinBtnStatus().collect { ss ->
                binding.btnLogin.apply {
                    isClickable = ss
                    isEnabled = ss
                    // Disabled uses the same 0.37 alpha as in init, and enabled uses full opacity.
                    drawableBackground(alpha = if (ss) 1.0f else 0.37f)
                }
            }
        }

    }


    /**
     * 初始化计时器
     */
    private fun initTimer() {
        // A tick sets timerTicking to true before checkCodeStatus, so the view model sees the
        // running countdown. The label formats has_send_s with the tick value. Finish clears the
        // flag and rechecks, so the code button can be enabled again.
        mCountDownTimer = TimerHelper(
            tickAction = {
                viewMode.timerTicking = true
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                    binding.loginBtnCode.text = String.format(getString(R.string.has_send_s),
                                                              it)
                }
            },
            finishAction = {
                viewMode.timerTicking = false
                lifecycleScope.launchWhenResumed {
                    checkCodeStatus()
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the countdown together with the fragment.
        mCountDownTimer.onDestroy()
    }

    companion object {
        /**
         * Normal entry point with real callbacks. The no-argument constructor leaves all three as
         * no-ops.
         */
        fun create(
            clickAction: (type: LoginClickType) -> Unit,
            phoneAction: (phone: String) -> Unit,
            privacyAction: (checked: Boolean) -> Unit
        ) = PhoneLoginFragment(clickAction, phoneAction, privacyAction)
    }

}
