/*
 * Publishes received anchor messages into the view model's _liveData.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.InLiveDataModel

internal class LiveRoomViewModelAnchorCollector(
    private val description: String?, private val viewModel: LiveRoomViewModel
) {
    suspend operator fun invoke(list: List<InLiveDataModel>) {
        if (list.isEmpty()) {
            // An empty result shows the empty state only when the description is null or empty;
            // otherwise the empty list is published.
            if (description.isNullOrEmpty()) viewModel.showEmpty()
            else viewModel._liveData.value = list
        } else {
            viewModel._liveData.value = list
        }
    }
}
