/*
 * Reacts to a failed anchor-message request, using only the description to choose between
 * reporting an error and publishing an empty list.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.InLiveDataModel
import kotlinx.coroutines.flow.FlowCollector

internal class LiveRoomViewModelAnchorCatch(
    private val description: String?, private val viewModel: LiveRoomViewModel
) {
    suspend operator fun invoke(
        flow: FlowCollector<List<InLiveDataModel>>, throwable: Throwable
    ) {
        if (description.isNullOrEmpty()) viewModel.showError()
        else viewModel._liveData.value = emptyList()
    }
}
