/*
 * Maps a page state onto the state layout: success shows content, error shows the error view,
 * empty shows the empty view, and other states leave it unchanged.
 */
package com.welmenia.media.news.ui.activity

import android.util.Log
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.widget.statelayout.StateLayout

internal fun applyStateUiState(state: StateUiState, stateLayout: StateLayout) {
    Log.d("UiStateFlow", "StateUiState $state")
    when (state) {
        is StateUiState.Success -> stateLayout.showContent()
        is StateUiState.Error -> stateLayout.showError()
        is StateUiState.Empty -> stateLayout.showEmpty()
        else -> {}
    }
}
