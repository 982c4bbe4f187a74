/*
 * Searches topics by title text and type through Api.service.getMicroPlatformTopic and publishes
 * non-empty results to groupLiveData. An empty list calls showEmpty and leaves the previous value
 * in place, and an error calls showError.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformTopicModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/** Topics of one platform type whose title contains the search text. */
class TopicViewModel : BaseViewModel() {
    private val _groupLiveData = MutableLiveData<List<PlatformTopicModel>>()
    val groupLiveData: LiveData<List<PlatformTopicModel>> get() = _groupLiveData

    fun getMicroPlatformTopic(title: String, type: String) {
        viewModelScope.launch {
            Api.service.getMicroPlatformTopic(title, type).generateDataFlow()
                .catch { showError() }
                .onCompletion { refreshComplete() }
                .collect { if (it.isEmpty()) showEmpty() else _groupLiveData.value = it }
        }
    }
}
