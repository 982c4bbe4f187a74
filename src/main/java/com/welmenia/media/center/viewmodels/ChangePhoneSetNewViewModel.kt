/*
 * Second step of changing the phone: requests a setNewPhone code for the new number, then submits
 * that number and code as a signed request. On success the cached user info gets the new phone and
 * resultLiveData gets true; on failure the message is toasted.
 */
package com.welmenia.media.center.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.encryptRSA
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.welmenia.media.center.api.Api
import com.welmenia.media.network.SignHelper
import com.welmenia.media.utils.UserSaved

/**
 * 更换手机号第二步：验证并绑定新手机号
 */
class ChangePhoneSetNewViewModel : BaseViewModel() {
    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    fun getAuthCode(phone: String) {
        viewModelScope.launch {
            authCodeFlow(phone, "setNewPhone").collect { _authCodeLiveData.postValue(it?.authCode) }
        }
    }

    fun verification(phone: String, code: String) {
        viewModelScope.launch {
            // The same map is both sent and signed, so any entry added here also changes the
            // signature.
            val map = mapOf<String, Any>("phone" to phone.encryptRSA(), "authCode" to code, "authCodeType" to "setNewPhone")
            // handleParamToSign computes the signature from the map, and it is sent together with
            // signUniqueId.
            Api.service.setNewNumber(map, SignHelper.handleParamToSign(map), SignHelper.signUniqueId)
                .generateDataFlow()
                .catch { toast(it.message) }
                .collect {
                    // Stores the plain new number locally before posting the result, so observers
                    // reading UserSaved see the new phone.
                    UserSaved.updateUserInfo { info -> info.phone = phone }
                    _resultLiveData.postValue(true)
                }
        }
    }
}
