/*
 * Signs the user in and then loads their sign-in record, one request after the other in a single
 * coroutine.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.style.model.SignBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** 签到: signs the user in once the page opens, then shows the sign-in calendar. */
class SignInViewModel : ViewModel() {
    private val _signInLiveData = MutableLiveData<String>()
    val signInLiveData: LiveData<String> get() = _signInLiveData

    private val _signInData = MutableLiveData<SignBean>()
    val signInData: LiveData<SignBean> get() = _signInData

    fun initialLoad() {
        viewModelScope.launch {
            // Either the server's message or the error's message goes to signInLiveData. Errors
            // are swallowed, so the record request below always runs.
            Api.service.signIn(emptyMap()).generateBaseDataFlow()
                .catch { e -> e.message?.let { _signInLiveData.postValue(it) } }
                .collect { it.msg?.let { msg -> _signInLiveData.postValue(msg) } }
            // A null record posts nothing and a failure is ignored, so signInData keeps its
            // previous value.
            Api.service.getMySignInData().generateDataOrNullFlow()
                .catch { }
                .collect { it?.let { bean -> _signInData.postValue(bean) } }
        }
    }
}
