/*
 * Collects Api.serviceList on each getServiceSearch call and passes every value to
 * onServiceSearchLoaded; serviceListLiveData is the read-only view of the internal holder.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SearchViewModel : BaseViewModel() {
    internal val _serviceListLiveData = MutableLiveData<List<ServiceDataModel>>()
    val serviceListLiveData: LiveData<List<ServiceDataModel>> get() = _serviceListLiveData

    fun getServiceSearch() {
        viewModelScope.launch {
            // An upstream failure only posts BaseViewModel's error flag, and nothing reaches
            // onServiceSearchLoaded for it.
            Api.serviceList.catch { showError() }.collect { onServiceSearchLoaded(it) }
        }
    }
}
