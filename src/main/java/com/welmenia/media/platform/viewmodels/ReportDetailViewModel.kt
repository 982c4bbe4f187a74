/*
 * Loads one detail record by an id kept in the SavedStateHandle, so the id given to setApply
 * survives process recreation. microPlatformDetail reads that id back and passes it to
 * Api.service.microPlatformDetail, then publishes the result to reportDetail. A failure shows the
 * error state and toasts the error's message.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** 爆料、生活详情 */
class ReportDetailViewModel(private val savedStateHandle: SavedStateHandle) :
    BaseViewModel(), DefaultViewModelInterface by defaultViewModel {

    private val _reportDetail = MutableLiveData<PlatformDetailModel>()
    val reportDetail: LiveData<PlatformDetailModel> get() = _reportDetail

    fun setApply(id: String?) {
        // Stored under KEY_ID. Call this before microPlatformDetail, which reads the value back.
        savedStateHandle[KEY_ID] = id
    }

    fun microPlatformDetail() {
        val id = savedStateHandle.get<String>(KEY_ID)
        // A null or empty id shows the error state and sends no request.
        if (id.isNullOrEmpty()) {
            showError()
            return
        }
        viewModelScope.launch {
            Api.service.microPlatformDetail(mapOf("id" to id))
                .generateDataFlow()
                .catch {
                    showError()
                    toast(it.message)
                }
                .collect { _reportDetail.value = it }
        }
    }

    companion object {
        const val KEY_ID = "id"
    }
}
