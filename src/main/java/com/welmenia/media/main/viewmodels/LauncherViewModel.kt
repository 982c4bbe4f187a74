/*
 * Loads the launcher screen's data. It fetches the service protocol and the advertisement list
 * from Api flows, each with a 5-second timeout, and publishes the results as UiState values into
 * two private LiveData fields. Each fetch runs in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. Observers see only the read-only LiveData.
 */
package com.welmenia.media.main.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.main.api.Api
import com.welmenia.media.model.AdModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.model.ProtocolModel

import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

class LauncherViewModel : BaseViewModel() {

    private val _updateProtocolLiveData = MutableLiveData<UiState<ProtocolModel>>()
    val updateProtocolLiveData: LiveData<UiState<ProtocolModel>>
        get() = _updateProtocolLiveData

    private val _adLiveData = MutableLiveData<UiState<AdModel>>()
    val adLiveData: LiveData<UiState<AdModel>>
        get() = _adLiveData


    /**
     * 更新服务协议
     * */
    fun protocolUpdate() {
        viewModelScope.launch {
            Api.service.getProtocol(5)
                .timeout(5000.milliseconds)
                .catch {
                    // Upstream failures become an Error state that carries the throwable.
                    _updateProtocolLiveData.postValue(UiState.Error(throwable = it))
                }
                .collectLatest {
                    // Success needs isSuccess() to be exactly true, so a null result counts as
                    // failure, and it also needs non-null data. Otherwise the server's msg is
                    // passed on in the Error state.
                    if (it.isSuccess() == true && it.data != null) {
                        _updateProtocolLiveData.postValue(UiState.Success(it.data!!))
                    } else {
                        _updateProtocolLiveData.postValue(UiState.Error(message = it.msg))
                    }
                }
        }
    }

    /**
     * 获取广告列表
     * */
    fun getAdvertisementList() {
        viewModelScope.launch {
            Api.getAdvertisement()
                .timeout(5000.milliseconds)
                .catch {
                    // Unlike every other branch here, this sets value directly instead of calling
                    // postValue.
                    _adLiveData.value = UiState.Error(throwable = it)
                }
                .collectLatest {
                    // A null response and an empty voList both give an Error with no message, so
                    // an empty ad list is treated as a failure.
                    if (it?.voList.isNullOrEmpty()) {
                        _adLiveData.postValue(UiState.Error())
                    } else {
                        _adLiveData.postValue(UiState.Success(it))
                    }
                }
        }
    }

}
