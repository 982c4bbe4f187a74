/*
 * Loads the city and district tenant list and reports it as single UI states. It sends loading on
 * start, then loading off followed by either a success result carrying a copy of the list or a
 * failed result on error.
 */
package com.welmenia.media.main.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.main.api.Api
import com.welmenia.media.main.model.LoadingState
import com.welmenia.media.main.model.ResultStatus
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SwitchTenantViewModel : BaseViewModel2() {

    /**
     * 城市及区县租户列表
     */
    fun getCityData() {
        // Each call starts its own coroutine, so calling again while a load runs starts a second,
        // independent request.
        viewModelScope.launch {
            Api.service.getCityList()
                .generateDataFlow()
                .onStart { updateSingleUiState(LoadingState(true)) }
                .catch {
                    updateSingleUiState(LoadingState(false))
                    updateSingleUiState(ResultStatus(false))
                }
                .collectLatest {
                    updateSingleUiState(LoadingState(false))
                    updateSingleUiState(ResultStatus(true, ArrayList(it)))
                }
        }
    }
}
