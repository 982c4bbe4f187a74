/*
 * Fetches live details by id. Failures go to LiveRoomViewModelLiveDetailInfoCatch and each model
 * goes to LiveRoomViewModelLiveDetailCollector.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class LiveRoomViewModelLiveDetailInfo(
    private val liveId: String?, private val viewModel: LiveRoomViewModel
) {
    suspend fun execute() {
        // A null or empty liveId shows the error at once with no request. The id is sent as a
        // plain map, not a JSON body.
        if (liveId.isNullOrEmpty()) viewModel.showError()
        else generateDataFlow(Api.service.liveDetailInfo(mapOf("id" to liveId)))
            .catch { throwable -> LiveRoomViewModelLiveDetailInfoCatch(viewModel).invoke(this, throwable) }
            .collectLatest { model -> LiveRoomViewModelLiveDetailCollector(viewModel).invoke(model) }
    }
}
