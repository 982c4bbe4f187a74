/*
 * Drives the service list through BaseViewModel2's flows. refresh resets paging, collects
 * Api.serviceList, routes each value or failure to its handler, then reports the refresh as
 * complete. uiState starts at UiState.None.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.network.state.UiState
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.base.BaseViewModel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ServiceListViewModel : BaseViewModel2() {
    internal val _uiState = MutableStateFlow<UiState<List<ServiceDataModel>>>(UiState.None)
    val uiState: StateFlow<UiState<List<ServiceDataModel>>> = _uiState.asStateFlow()

    override fun refresh() {
        super.refresh()
        viewModelScope.launch {
            requestReal({ Api.serviceList }, { onServiceListLoaded(it) }, { onServiceListError(it ?: IllegalStateException()) })
            // Runs only after requestReal returns, once the flow has finished or failed, so the
            // refresh indicator stops in both cases.
            updateRefreshState(RefreshUiState.Complete)
        }
    }
}
