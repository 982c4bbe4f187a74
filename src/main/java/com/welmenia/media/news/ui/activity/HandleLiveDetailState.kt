/*
 * Handles the live detail result by showing content, saving the model, running the captcha,
 * counting reading points and loading interactions, views, chat and audience.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.global.Configuration
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.model.PlayLiveModel
import com.welmenia.media.news.utils.LiveRoomCaptcha
import com.welmenia.media.style.utils.IntegralManager

private fun PlayLivingDetailActivity.handleLiveDetailState(state: UiState<PlayLiveModel>) {
    when (state) {
        is UiState.Success -> {
            binding.stateLayout.showContent()
            mLiveModel = state.model.model
            if (mCaptcha == null) {
                // The captcha is built once, on the first success, and reused afterwards.
                mCaptcha = LiveRoomCaptcha(this, mLiveModel!!)
            }
            // Playback starts only from the captcha dialog's callback.
            mCaptcha?.showCaptchaDialog {
                binding.videoPlayer.startPlayLogic()
            }
            // The stay time from configuration is passed along with the lifecycle.
            IntegralManager(lifecycle, Configuration.instance.stayTime).addIntegralReadNews(liveId)
            viewModel.getInteractData(mLiveModel!!.id)
            initViews(mLiveModel!!)
            showChatRoom(mLiveModel!!)
            // A null audience list is shown as an empty list.
            showAudience(state.model.list ?: emptyList())
        }
        else -> {
            // Any state that is not a success clears the audience.
            showAudience(emptyList())
        }
    }
}

internal fun onDetailStateChanged(activity: PlayLivingDetailActivity, state: UiState<PlayLiveModel>) =
    activity.handleLiveDetailState(state)
