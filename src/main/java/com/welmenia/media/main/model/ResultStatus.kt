/*
 * A single UI state that pairs a mutable boolean with an optional city list.
 */
package com.welmenia.media.main.model

import com.welmenia.media.network.state.SingleUiState

data class ResultStatus(
    var state: Boolean,
    var message: ArrayList<CityModel>? = null
) : SingleUiState
