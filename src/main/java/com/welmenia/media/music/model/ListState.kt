/*
 * Holds a mutable Boolean state and optional message, as a SingleUiState.
 */
package com.welmenia.media.music.model

import com.welmenia.media.network.state.SingleUiState

data class ListState(var state: Boolean, var message: String? = null) : SingleUiState
