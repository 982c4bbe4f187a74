/*
 * Reacts to the UI states emitted by the radio station view model and drives the activity's
 * layouts, playback and follow-up requests. Loading states toggle the inner state layout. The page
 * result either builds the radio UI or shows a full-page error. The program list result refreshes
 * the program list. Every branch reaches into the activity's public binding, view model and UI
 * methods, so those must already be set up before collection starts.
 */
package com.welmenia.media.music.ui.activity

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.music.LoadingEnum
import com.welmenia.media.music.R
import com.welmenia.media.music.model.ListState
import com.welmenia.media.music.model.LoadingState
import com.welmenia.media.music.model.ResultStatus
import com.welmenia.media.network.state.SingleUiState
import com.welmenia.media.style.music.MusicPlayerManager
import com.welmenia.media.style.utils.IntegralManager

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class InitObserverCollector(
    private val activity: RadioStationActivity,
) : FlowCollector<SingleUiState> {

    override suspend fun emit(value: SingleUiState) {
        when (value) {
            is LoadingState -> {
                if (value.state) {
                    // Only LOAD_TWO loads affect the inner state layout; loading states with any
                    // other whichLoad value are ignored here.
                    if (value.whichLoad == LoadingEnum.LOAD_TWO) {
                        activity.binding.stateLayout.showLoading()
                    }
                } else {
                    if (value.whichLoad == LoadingEnum.LOAD_TWO) {
                        activity.binding.stateLayout.showContent()
                    }
                }
            }
            is ResultStatus -> {
                if (value.state) {
                    // The radio type request runs in the activity's lifecycleScope, so it is
                    // cancelled together with the activity.
                    activity.lifecycleScope.launch {
                        activity.viewModel.requestRadioTypeAt()
                    }
                    // Reading points are tied to the activity lifecycle and to the configured stay
                    // time, and are keyed by the station id.
                    IntegralManager(
                        activity.lifecycle,
                        Configuration.instance.stayTime
                    ).addIntegralReadNews(activity.id)
                    activity.setRadioUI()
                    activity.handleDate()
                } else {
                    // On failure the whole page is replaced by the error state, and its back icon,
                    // when present, closes the activity with throttled clicks.
                    activity.binding.rootStateLayout.showError()
                    activity.binding.rootStateLayout.findViewById<View>(R.id.iv_back)?.throttleClick{
                        activity.finish()
                    }
                    // Any music still playing is paused so that no audio continues behind the
                    // error page.
                    MusicPlayerManager.pauseMusic()
                    toast(value.message)
                }
            }
            is ListState -> {
                if (value.state) {
                    activity.setRadioProgramUI()
                } else {
                    // The program UI is refreshed in both branches; on failure the inner error
                    // state is then shown over it.
                    activity.setRadioProgramUI()
                    activity.binding.stateLayout.showError()
                }
            }
        }
    }
}
