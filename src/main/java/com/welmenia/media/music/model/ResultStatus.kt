/*
 * message only mirrors e, so changing e changes what message returns.
 */
package com.welmenia.media.music.model

import com.welmenia.media.network.state.SingleUiState

/** A one-off load result; e holds the failure message. */
data class ResultStatus(var state: Boolean, var e: String? = null) : SingleUiState {
    val message: String? get() = e
}
