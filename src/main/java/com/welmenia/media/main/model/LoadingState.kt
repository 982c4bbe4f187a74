/*
 * Carries one mutable boolean as a single UI state.
 */
package com.welmenia.media.main.model

import com.welmenia.media.network.state.SingleUiState

data class LoadingState(
    var state: Boolean
) : SingleUiState
