/*
 * First step of changing the password. getAuthCode asks for a code for the given phone with the
 * updatePwd type, and verification checks the entered code, with the same type, against the number
 * in UserSaved rather than a number passed in. Results reach observers of authCodeLiveData and
 * resultLiveData through postValue, so they arrive on the main thread.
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
import com.welmenia.media.center.api.ApiLogin
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved

/**
 * 修改密码第一步：短信验证
 */
class UpdatePwdViewModel : BaseViewModel() {
    private val _authCodeLiveData = MutableLiveData<String>()
    val authCodeLiveData: LiveData<String> = _authCodeLiveData
    private val _resultLiveData = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = _resultLiveData

    fun getAuthCode(phone: String) {
        viewModelScope.launch {
            // A null model posts null rather than skipping the post.
            authCodeFlow(phone, "updatePwd").collect { _authCodeLiveData.postValue(it?.authCode) }
        }
    }

    fun verification(code: String) {
        viewModelScope.launch {
            // Only true is ever posted, whatever the response holds. A failed check shows its
            // message as a toast and posts nothing, so observers never see false.
            ApiLogin.checkAccount(
                mapOf("phone" to UserSaved.phone.encryptRSA(), "authCode" to code, "authCodeType" to "updatePwd", "tenant" to GlobalConfig.curTenant)
            ).generateDataFlow()
                .catch { toast(it.message) }
                .collect { _resultLiveData.postValue(true) }
        }
    }
}
