/*
 * Fetches the app's download URL and exposes the result as a read-only state flow that starts at
 * UiState.None. getAppDownloadUrl launches the request in viewModelScope, so the request is
 * cancelled when the view model is cleared. Each completed call overwrites the previous state.
 */
package com.welmenia.media.webview.viewmodels

import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.base.BaseViewModel2
import com.welmenia.media.style.base.generateDataOrNullFlow
import com.welmenia.media.webview.api.Api
import com.welmenia.media.webview.model.ApkDownloadUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebViewModel : BaseViewModel2() {
    private val _apkDownloadStateFlow = MutableStateFlow<UiState<ApkDownloadUrl>>(UiState.None)
    val apkDownloadStateFlow: Flow<UiState<ApkDownloadUrl>> = _apkDownloadStateFlow.asStateFlow()
    fun getAppDownloadUrl() {
        viewModelScope.launch {
            // A null payload becomes UiState.Empty rather than Success, and a failure value is
            // wrapped in UiState.Error.
            requestReal(
                getRequestFlow = {
                    generateDataOrNullFlow(Api.service.getAppDownloadUrl(0), false)
                },
                onSuccess = {
                    _apkDownloadStateFlow.value = if (it != null) UiState.Success(it) else UiState.Empty

                },
                onFailed = {
                    _apkDownloadStateFlow.value = UiState.Error(it)
                }
            )
        }
    }
}
