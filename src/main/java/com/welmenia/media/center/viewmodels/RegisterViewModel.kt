/*
 * Verification step of registration. The UI writes phone and code, and timerTicking changes only
 * through setTimerTicking. getAuthCode posts a register code, and verifyCode checks phone and code
 * with checkAccount.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 注册：校验手机号与验证码，通过后设置密码
 */
class RegisterViewModel : BaseViewModel() {
    var phone = ""
    var code = ""
    /**
     * Private, unlike in the other login view models; change it through setTimerTicking so that
     * codeStatus sees the countdown.
     */
    private var timerTicking = false

    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData

    fun setTimerTicking(ticking: Boolean) {
        timerTicking = ticking
    }

    /**
     * Read at collection time, so call setTimerTicking before collecting to get the current state.
     */
    fun codeStatus(): Flow<Boolean> = flow { emit(codeEnabled(phone, timerTicking)) }

    fun longinBtnStatus(): Flow<Boolean> = flow { emit(phone.length == 11 && code.isNotEmpty()) }

    fun getAuthCode() {
        viewModelScope.launch {
            authCodeFlow(phone, "register").collect { _authCodeLiveData.postValue(it?.authCode) }
        }
    }

    /**
     * Loading shows when collection starts and hides on completion. onCompletion comes before
     * catch, so loading is hidden before a failure is toasted, and the flow then ends without a
     * value.
     */
    fun verifyCode(): Flow<String> = ApiLogin.checkAccount(
        mapOf("phone" to phone.encryptRSA(), "authCode" to code, "authCodeType" to "register", "tenant" to GlobalConfig.curTenant)
    ).generateDataFlow()
        .onStart { showLoading() }
        .onCompletion { hideLoading() }
        .catch { toast(it.message) }
}
