/*
 * Maps a service list result onto layout state: null or empty shows the empty state. Otherwise the
 * success state is set before the list is pushed into the UI state.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.extensions.updateSuccess

internal fun ServiceListViewModel.onServiceListLoaded(list: List<ServiceDataModel>?) {
    if (list.isNullOrEmpty()) {
        updateStateLayoutState(StateUiState.Empty)
    } else {
        updateStateLayoutState(StateUiState.Success)
        _uiState.updateSuccess(list)
    }
}
