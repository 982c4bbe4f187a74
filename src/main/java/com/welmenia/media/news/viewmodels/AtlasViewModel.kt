/*
 * Loads a picture set. getImageSetDetail reads jumpId from the SavedStateHandle and tries
 * Api.getDetailImageSet first, then falls back to the service request. It then posts the model to
 * result, or signals empty or error through BaseViewModel.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.AtlasDetailModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

/**
 * A picture set: its static detail, else the detail service; the id is the page's jumpId extra.
 */
class AtlasViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val _result = MutableLiveData<AtlasDetailModel>()
    val result: LiveData<AtlasDetailModel> = _result

    fun getImageSetDetail() {
        val jumpId = savedStateHandle.get<String>("jumpId")
        // Both a null and an empty id show the empty state without any request.
        if (jumpId.isNullOrEmpty()) {
            showEmpty()
            return
        }
        viewModelScope.launch {
            // The order of the catches matters. The first catch swaps in the service request. The
            // second catches a failure of that fallback and shows the error.
            Api.getDetailImageSet(jumpId).generateDataFlow()
                .catch { emitAll(Api.service.getImageSetDetail(mapOf("id" to jumpId).toJsonBody()).generateDataFlow()) }
                .catch { showError() }
                .collectLatest {
                    // A set with a null or empty imageList counts as empty, so result only ever
                    // receives sets with at least one picture.
                    if (it.imageList.isNullOrEmpty()) showEmpty() else _result.value = it
                }
        }
    }
}
