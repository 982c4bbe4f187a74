/*
 * Loads anchor messages for an id and routes the outcome. A missing id is handled the same way as
 * a failed request. Request errors go to LiveRoomViewModelAnchorCatch and each emitted list goes
 * to LiveRoomViewModelAnchorCollector, and both get the same description and view model.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal class LiveRoomViewModelAnchorMessage(
    private val id: String?, private val description: String?, private val viewModel: LiveRoomViewModel
) {
    suspend fun execute() {
        // No request is made without an id, and collectLatest cancels an unfinished collector call
        // when a newer list arrives.
        if (id.isNullOrEmpty()) {
            if (description.isNullOrEmpty()) viewModel.showError()
            else viewModel._liveData.value = emptyList()
        } else generateDataFlow(Api.service.getAnchorMessage(mapOf("id" to id).toJsonBody()))
            .catch { throwable -> LiveRoomViewModelAnchorCatch(description, viewModel).invoke(this, throwable) }
            .collectLatest { list -> LiveRoomViewModelAnchorCollector(description, viewModel).invoke(list) }
    }
}
