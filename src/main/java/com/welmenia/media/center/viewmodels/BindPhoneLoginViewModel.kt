/*
 * Holds the third-party identity and the phone form used to bind a phone during third-party login.
 * The UI writes phone, code and timerTicking, and the status flows read them when collected.
 * getAuthCode posts the issued code to authCodeLiveData, and login sends everything with the code
 * type bindPhone.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 第三方账号未绑定手机号时，验证手机号后登录并绑定
 */
class BindPhoneLoginViewModel : BaseViewModel() {
    /**
     * Filled by the caller from the third-party sign-in result before login is called; empty
     * strings are sent as they are.
     */
    var openId = ""
    var openType = ""
    var unionId = ""
    var userName = ""
    var userIcon = ""
    var phone = ""
    var code = ""
    var timerTicking = false

    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData

    /**
     * Cold flow: the check runs on each collection, so it reflects the latest phone and
     * timerTicking.
     */
    fun codeStatus(): Flow<Boolean> = flow { emit(codeEnabled(phone, timerTicking)) }

    /**
     * True only for an 11-character phone and a non-empty code; 11 digits with code "" gives
     * false.
     */
    fun longinBtnStatus(): Flow<Boolean> = flow { emit(phone.length == 11 && code.isNotEmpty()) }

    fun getAuthCode() {
        viewModelScope.launch {
            // Posts the model's authCode, which is null when the flow emits no model.
            authCodeFlow(phone, "bindPhone").collect { _authCodeLiveData.postValue(it?.authCode) }
        }
    }

    /**
     * The phone is RSA-encrypted and the code goes plain. Errors are toasted, and the flow then
     * ends without emitting.
     */
    fun login(): Flow<UserInfo> = ApiLogin.thirdPartyLogin(
        mapOf(
            "openId" to openId, "openType" to openType, "unionId" to unionId, "nickName" to userName,
            "avatar" to userIcon, "phone" to phone.encryptRSA(), "authCode" to code, "authCodeType" to "bindPhone",
            "deviceId" to DeviceUtils.getUniqueDeviceId(), "tenant" to GlobalConfig.curTenant
        )
    ).generateDataFlow().catch { toast(it.message) }
}
