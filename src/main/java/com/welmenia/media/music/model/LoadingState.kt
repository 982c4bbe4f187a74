/*
 * Holds a mutable Boolean state and an optional LoadingEnum, as a SingleUiState.
 */
package com.welmenia.media.music.model

import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.network.state.SingleUiState

data class LoadingState(var state: Boolean, var whichLoad: LoadingEnum? = null) : SingleUiState
