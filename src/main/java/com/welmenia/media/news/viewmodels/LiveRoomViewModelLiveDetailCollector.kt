/*
 * Publishes each received live detail model to the view model's _liveDetailLiveData, replacing the
 * previous value.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.LiveDetailModel

internal class LiveRoomViewModelLiveDetailCollector(private val viewModel: LiveRoomViewModel) {
    suspend operator fun invoke(model: LiveDetailModel) {
        viewModel._liveDetailLiveData.value = model
    }
}
