/*
 * Sends the new password together with the code kept from the first step, and posts the server's
 * reply to resultLiveData for the screen to observe. setCode has to come before updateUserPwd,
 * because code starts empty and is sent exactly as stored.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.md5
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.SignHelper
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * 修改密码第二步：用上一步的验证码设置新密码
 */
class UpdatePwdSetNewViewModel : BaseViewModel() {
    private var code = ""
    private val _resultLiveData = MutableLiveData<Any>()
    val resultLiveData: LiveData<Any> = _resultLiveData

    fun setCode(code: String) {
        this.code = code
    }

    fun updateUserPwd(password: String) {
        viewModelScope.launch {
            // Both password fields carry the MD5 of the one input, so they always match. The phone
            // number comes from UserSaved and is RSA-encrypted.
            val map = mapOf(
                "phone" to UserSaved.phone.encryptRSA(), "authCode" to code, "authCodeType" to "updatePwd",
                "password" to password.md5(), "rePassword" to password.md5()
            )
            // The signature is taken over this same map, so a new parameter must be added to map
            // itself. On failure only a toast appears, and resultLiveData keeps its old value.
            Api.service.updateUserPwd(map, SignHelper.handleParamToSign(map), SignHelper.signUniqueId)
                .generateDataFlow()
                .catch { toast(it.message) }
                .collect { _resultLiveData.postValue(it) }
        }
    }
}
