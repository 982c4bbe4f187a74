/*
 * Fetches the programme schedule for one channel and publishes it through programLiveData, while
 * missing input, failures and empty results go to the base class's showError and showEmpty
 * instead.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.LookBackModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProgramViewModel : BaseViewModel() {

    private val _programLiveData = MutableLiveData<List<LookBackModel>>()
    val programLiveData: LiveData<List<LookBackModel>> = _programLiveData

    /**
     * 获取特定频道的节目单
     */
    fun getLiveProgrammeList(channelId: String?) {
        viewModelScope.launch {
            // A null or empty channelId skips the request and shows the error state.
            if (!channelId.isNullOrEmpty()) {
                // The request body is a JSON object with the single key contentId.
                val body = toJsonBody(mapOf("contentId" to channelId))
                Api.service.getLiveProgrammeList(body)
                    .generateDataFlow()
                    .catch {
                        showError()
                    }
                    .collectLatest { list ->
                        if (list.isEmpty()) {
                            // An empty list leaves programLiveData untouched, so observers keep
                            // any earlier schedule.
                            showEmpty()
                        } else {
                            _programLiveData.value = list
                        }
                    }
            } else {
                showError()
            }
        }

    }
}
