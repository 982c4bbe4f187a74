/*
 * Runs a phone-and-password login page and reports every user action to its host through three
 * callbacks. clickAction receives the link taps. phoneAction and privacyAction echo edits of the
 * phone field and the agreement box. notifyUiChange pushes a phone and an agreement state the
 * other way. Each edit of the phone or password fields updates AccountViewModel and re-evaluates
 * whether the login button is enabled. A successful login may store the phone and then hands the
 * result to LoginHelper.
 */
package com.welmenia.media.center.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.base.BaseFragment
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterLoginFragmentAccountBinding
import com.welmenia.media.center.extensions.withRule
import com.welmenia.media.center.viewmodels.AccountViewModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.startShakeAnimation
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.extensions.drawableBackground
import com.welmenia.media.style.extensions.tintCheckedDrawable
import com.welmenia.media.style.utils.LoginHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The callbacks are invoked directly from view listeners, so the host receives every keystroke and
 * every checkbox change as it happens.
 */
class AccountLoginFragment(
    private val clickAction: (LoginClickType) -> Unit,
    private val phoneAction: (String) -> Unit,
    private val privacyAction: (Boolean) -> Unit
) : BaseFragment(R.layout.center_login_fragment_account) {
    /** Used when the system restores the page; LoginStateAdapter then swaps in a new page. */
    constructor() : this({}, {}, {})

    companion object {
        fun create(
            clickAction: (LoginClickType) -> Unit,
            phoneAction: (String) -> Unit,
            privacyAction: (Boolean) -> Unit
        ) = AccountLoginFragment(clickAction, phoneAction, privacyAction)
    }

    private val binding by viewBinding<CenterLoginFragmentAccountBinding>()
    /**
     * The fragment-scoped view model keeps the phone and password that both the button-state check
     * and accountLogin read.
     */
    private val viewModel by viewModels<AccountViewModel>()

    override fun init() {
        with(binding) {
            // The button starts at the same 0.37 alpha that checkLoginStatus uses for the disabled
            // state, until the first status emission.
            btnLogin.drawableBackground(alpha = 0.37f)
            checkRem.background =
                tintCheckedDrawable(R.mipmap.icon_login_sel_16, R.mipmap.icon_login_unsel_16)
            agreeCheck.background =
                tintCheckedDrawable(R.mipmap.icon_login_sel_16, R.mipmap.icon_login_unsel_16)
            content.withRule(
                userClick = { clickAction(LoginClickType.USER_AGREEMENT) },
                privacyClick = { clickAction(LoginClickType.PRIVACY) }
            )
            tvForget.throttleClick { clickAction(LoginClickType.FORGET_PASSWORD) }
            tvRegister.throttleClick { clickAction(LoginClickType.NEW_USER) }
            //获取用户存储的手机号
            loginEtPhone.setText(MMKVTenantOwner.user_phone)
            // The keyboard request is posted to run 200 ms later rather than during init.
            loginEtPhone.postDelayed({
                KeyboardUtils.showSoftInput(loginEtPhone)
            }, 200)
            loginEtPhone.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The text is passed up to phoneAction on every change, including the one made
                    // by notifyUiChange with the shared (at first the stored) phone.
                    phoneAction(s?.toString().orEmpty())
                    viewModel.phone = s?.toString() ?: ""
                    // Each edit starts a fresh button-status check from the updated phone.
                    checkLoginStatus()
                }
            })
            etPsaaword.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewModel.password = s?.toString().orEmpty()
                    checkLoginStatus()
                }
            })
            // The keyboard is hidden first, then the agreement is checked before the phone format.
            // If either check fails, the handler returns before any login request.
            btnLogin.throttleClick {
                KeyboardUtils.hideSoftInput(it)
                //验证用户协议
                if (!agreeCheck.isChecked) {
                    rlAgree.startShakeAnimation()
                    R.string.center_agree_policy.toast()
                    return@throttleClick
                }
                if (!RegexUtils.isMobileSimple(viewModel.phone)) {
                    ToastUtils.showShort(R.string.please_input_valued_phone)
                    return@throttleClick
                }
                lifecycleScope.launch {
                    viewModel.accountLogin()
                        .generateDataFlow()
                        .catch { it.message?.toast() }
                        .collect {
                            //记住用户手机号
                            if (checkRem.isChecked) {
                                // The phone is saved only after a successful emission and only
                                // while the remember box is checked; unchecking it never clears a
                                // saved phone.
                                MMKVTenantOwner.user_phone = viewModel.phone
                            }
                            // The block handed to LoginHelper sets RESULT_OK on the host activity
                            // and finishes it.
                            LoginHelper.onSuccess(it) {
                                requireActivity().apply {
                                    setResult(android.app.Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        }
                }
            }
            // Every toggle, including ones made by notifyUiChange, is reported back through
            // privacyAction.
            agreeCheck.onCheckedChange { _, isChecked -> privacyAction(isChecked) }
        }
    }

    fun notifyUiChange(phone: String, privacyChecked: Boolean) {
        // Setting the text fires the phone watcher, so phoneAction, viewModel.phone and the button
        // state all follow. The work waits until the fragment is resumed.
        lifecycleScope.launchWhenResumed {
            binding.loginEtPhone.setText(phone)
            binding.agreeCheck.isChecked = privacyChecked
        }
    }

    /**
     * Gives the host the same shake and toast that a login tap without agreement produces.
     */
    fun notifyPrivacy() {
        with(binding) {
            rlAgree.startShakeAnimation()
            R.string.center_agree_policy.toast()
        }
    }

    private fun checkLoginStatus() {
        // Each call launches another collector of loginBtnStatus. A true value enables the button
        // at full alpha; false disables it at 0.37.
        lifecycleScope.launch {
            viewModel.loginBtnStatus().collect {
                binding.btnLogin.isClickable = it
                binding.btnLogin.isEnabled = it
                binding.btnLogin.drawableBackground(alpha = if (it) 1f else 0.37f)
            }
        }
    }
}
