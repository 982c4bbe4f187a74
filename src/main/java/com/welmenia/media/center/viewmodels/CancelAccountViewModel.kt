/*
 * Cancels the account after SMS verification. getAuthCode requests a cancelAccount code for the
 * number it is given, and cancelAccount sends that code with the stored phone. Success posts true;
 * failures only toast.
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
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.utils.UserSaved

/**
 * 注销账号：短信验证后注销
 */
class CancelAccountViewModel : BaseViewModel() {
    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    /**
     * The number comes from the caller, whereas cancelAccount ignores it and always sends
     * UserSaved.phone.
     */
    fun getAuthCode(phone: String) {
        viewModelScope.launch {
            authCodeFlow(phone, "cancelAccount").collect { _authCodeLiveData.postValue(it?.authCode) }
        }
    }

    fun cancelAccount(code: String) {
        viewModelScope.launch {
            // Uses the same type string that getAuthCode requested the code with.
            val body = mapOf("phone" to UserSaved.phone.encryptRSA(), "authCode" to code, "authCodeType" to "cancelAccount")
            // resultLiveData receives true only on success and never receives false.
            Api.service.cancelAccount(body.toJsonBody()).generateDataFlow()
                .catch { toast(it.message) }
                .collect { _resultLiveData.postValue(true) }
        }
    }
}
