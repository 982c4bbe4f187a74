/*
 * Holds the fields of the bind-phone screen and turns them into flows: button states, the code
 * request, and the third-party login that links openId and openType to the phone. The screen
 * writes the public fields directly, so each call works with their values at that moment.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import com.blankj.utilcode.util.DeviceUtils
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.center.viewmodels.authCodeFlow
import com.welmenia.media.center.viewmodels.codeEnabled
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * 第三方登录后绑定手机号
 */
class BindPhoneViewModel : BaseViewModel() {
    var openId = ""
    var openType = ""
    var phone = ""
    var code = ""
    var timerTicking = false

    /**
     * flow{} is cold, so phone and timerTicking are read again on every collect, not when the flow
     * is created.
     */
    fun codeStatus(): Flow<Boolean> = flow { emit(codeEnabled(phone, timerTicking)) }

    /**
     * True only for a phone of exactly 11 characters and a non-empty code; a 10-character phone
     * gives false.
     */
    fun longinBtnStatus(): Flow<Boolean> = flow { emit(phone.length == 11 && code.isNotEmpty()) }

    fun authCode(): Flow<AuthCodeModel?> = authCodeFlow(phone, "bindPhone")

    /**
     * The map, including the RSA-encrypted phone and the device id, is built when phoneLogin is
     * called, so all fields must be set first. An error becomes a toast, and the flow then
     * completes without emitting.
     */
    fun phoneLogin(): Flow<UserInfo> = ApiLogin.thirdPartyLogin(
        mapOf(
            "openId" to openId, "openType" to openType, "phone" to phone.encryptRSA(), "authCode" to code,
            "authCodeType" to "bindPhone", "deviceId" to DeviceUtils.getUniqueDeviceId(), "tenant" to GlobalConfig.curTenant
        )
    ).generateDataFlow().catch { toast(it.message) }
}
