/*
 * Loads the tab list from Api.service.getTabs inside viewModelScope and exposes it read-only as
 * tabLiveData, which is backed by _tabLiveData. An error in the flow calls showError, and each
 * emitted value goes to a new GetTabsCollector built on this view model.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.GroupMediaId
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The department categories shown as tabs when choosing who an appeal goes to. */
class ApplyObjectViewModel : BaseViewModel() {
    internal val _tabLiveData = MutableLiveData<List<GroupMediaId>>()
    val tabLiveData: LiveData<List<GroupMediaId>> get() = _tabLiveData

    /**
     * Each call launches a new request, and earlier requests are not cancelled.
     */
    fun getTabs() {
        viewModelScope.launch {
            Api.service.getTabs().generateDataFlow()
                .catch { showError() }
                .collect { GetTabsCollector(this@ApplyObjectViewModel).collect(it) }
        }
    }
}
