/*
 * Extensions on RegisterFragment for opening protocol pages and restoring the code button.
 * openAgreement and openPrivacy suspend while collecting getProtocol and pass each result's data
 * to toActivity; resetCodeButton relabels the button, then rechecks it.
 */
package com.welmenia.media.center.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.welmenia.media.center.R
import com.welmenia.media.center.viewmodels.LoginViewModel
import com.welmenia.media.extensions.toText

/** 注册页取协议（用户协议 1、隐私政策 3）用的 ViewModel */
internal val RegisterFragment.protocolModels: LoginViewModel
    get() = ViewModelProvider(this)[LoginViewModel::class.java]

/**
 * Suspends until the protocol flow completes; type 1 selects the user agreement.
 */
internal suspend fun RegisterFragment.openAgreement(models: LoginViewModel) = models.getProtocol(1).collect { toActivity(it.data) }

internal suspend fun RegisterFragment.openPrivacy(models: LoginViewModel) = models.getProtocol(3).collect { toActivity(it.data) }

/** 倒计时结束：按钮回到“重新获取”并按号码重新判断可否点击 */
internal fun RegisterFragment.resetCodeButton(models: LoginViewModel) {
    binding.loginBtnCode.text = R.string.get_agin.toText()
    // The text changes first, then checkCodeStatus decides whether the button can be pressed.
    checkCodeStatus()
}
