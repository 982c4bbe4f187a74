/*
 * Form state for forgotten-password verification. The UI writes phone, code and isTimerTicking,
 * and the status flows read them on collection. getAuthCode posts a forgetPwd code, and
 * resetPassword checks phone and code with checkAccount.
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
import kotlinx.coroutines.launch

/**
 * 忘记密码：校验手机号与验证码，通过后重设密码
 */
class ForgetPasswordViewModel : BaseViewModel() {
    var phone = ""
    var code = ""
    var isTimerTicking = false

    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData

    /**
     * False while a countdown runs or when the phone is not 11 characters.
     */
    fun codeStatus(): Flow<Boolean> = flow { emit(codeEnabled(phone, isTimerTicking)) }

    fun longinBtnStatus(): Flow<Boolean> = flow { emit(phone.length == 11 && code.isNotEmpty()) }

    fun getAuthCode() {
        viewModelScope.launch {
            authCodeFlow(phone, "forgetPwd").collect { _authCodeLiveData.postValue(it?.authCode) }
        }
    }

    /**
     * Cold: nothing is sent until the caller collects. Errors are toasted and the flow completes
     * without a value, so the collector receives nothing.
     */
    fun resetPassword(): Flow<String> = ApiLogin.checkAccount(
        mapOf("phone" to phone.encryptRSA(), "authCode" to code, "authCodeType" to "forgetPwd", "tenant" to GlobalConfig.curTenant)
    ).generateDataFlow().catch { toast(it.message) }
}
