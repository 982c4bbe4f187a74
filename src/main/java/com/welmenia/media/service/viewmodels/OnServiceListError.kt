/*
 * Logs the failure message when present and switches the state layout to its error state.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.extensions.logE
import com.welmenia.media.network.state.StateUiState

internal fun ServiceListViewModel.onServiceListError(e: Throwable) {
    e.message?.logE()
    updateStateLayoutState(StateUiState.Error(e))
}
