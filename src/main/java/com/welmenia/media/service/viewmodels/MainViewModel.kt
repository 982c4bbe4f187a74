/*
 * Fetches the service configuration from Api.serviceConfig inside viewModelScope, so collection
 * stops when the model is cleared; configLiveData is the read-only view of the internal holder.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceConfigModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    internal val _configLiveData = MutableLiveData<ServiceConfigModel>()
    val configLiveData: LiveData<ServiceConfigModel> get() = _configLiveData

    fun getServiceConfig() {
        viewModelScope.launch {
            // Failure and success meet in one callback: an upstream error becomes a call with
            // null.
            Api.serviceConfig.catch { onServiceConfigLoaded(null) }.collect { onServiceConfigLoaded(it) }
        }
    }
}
