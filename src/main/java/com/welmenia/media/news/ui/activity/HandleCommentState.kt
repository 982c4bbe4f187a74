/*
 * Reacts to a comment request result: success adds comment points for the current live id, and an
 * error toasts the state's text.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.utils.IntegralManager

private fun PlayLivingDetailActivity.handleCommentState(state: UiState<String>) {
    when (state) {
        is UiState.Success<*> -> IntegralManager().addIntegralComment(liveId)
        is UiState.Error -> toast(state.toString())
        else -> {}
    }
}

internal fun onCommentStateChanged(activity: PlayLivingDetailActivity, state: UiState<String>) =
    activity.handleCommentState(state)
