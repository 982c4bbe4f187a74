/*
 * Loads the media-account directory into two LiveData streams: getMediaListParent fills parentData
 * and getMediaListChildWithType fills childData. Both report a failure through the base error
 * state and an empty list through the empty state. In either case the stream's last value stays in
 * place.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.news.model.MediaParentModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The media-account directory: the categories, and the accounts of one category.
 */
class MediaViewModel : BaseViewModel() {

    private val _parentData = MutableLiveData<List<MediaParentModel>>()
    val parentData: LiveData<List<MediaParentModel>> = _parentData

    private val _childData = MutableLiveData<List<MediaChildModel>>()
    val childData: LiveData<List<MediaChildModel>> = _childData

    fun getMediaListParent() {
        viewModelScope.launch {
            Api.service.getMediaListParent().generateDataFlow()
                .catch { showError() }
                .collectLatest { if (it.isEmpty()) showEmpty() else _parentData.value = it }
        }
    }

    fun getMediaListChildWithType(type: String) {
        viewModelScope.launch {
            // The type goes out in a JSON body. onCompletion runs after success, empty or failure
            // alike, so refreshComplete is called however the request ends; the category load
            // never calls it.
            Api.service.getMediaListChildWithType(mapOf("type" to type).toJsonBody()).generateDataFlow()
                .catch { showError() }
                .onCompletion { refreshComplete() }
                .collectLatest { if (it.isEmpty()) showEmpty() else _childData.value = it }
        }
    }
}
