/*
 * On a successful interaction request, passes the model to the screen's setup; other states are
 * ignored.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.model.InteractiveModel

private fun PlayLivingDetailActivity.handleInteractState(state: UiState<InteractiveModel>) {
    when (state) {
        is UiState.Success -> initInteract(state.model)
        else -> {}
    }
}

internal fun onInteractStateChanged(activity: PlayLivingDetailActivity, state: UiState<InteractiveModel>) =
    activity.handleInteractState(state)
