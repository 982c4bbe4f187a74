/*
 * Handles taps on radio program rows and decides whether to start a live stream, start a replay
 * list or do nothing, depending on the program state and on whether it is already playing.
 */
package com.welmenia.media.music.ui.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.RadioProgramModel
import com.welmenia.media.music.R

internal class RadioProgramItemClickListener(
    private val listAdapter: BaseQuickAdapter<out RadioProgramModel,*>,
    private val activity: RadioStationActivity,
) : OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A position outside the list yields null, and a null model falls through to the else
        // branch.
        val model = listAdapter.getItemOrNull(position) as RadioProgramModel?
        when (model?.state) {
            "3" -> {
                // 未开播，不做任何处理
            }
            else -> {
                // 回听or正播，是否正在播放中
                if (model?.isPlaying == true) {
                    // 点击的是正在播放中的回听或者正播
                } else {
                    // 点击的是未播放的回听或者正播

                    // 正在直播的节目直接播放直播流
                    if (model?.state == "1") {
                        // A live program is played directly as a single stream, and any queued
                        // replay list is cleared afterwards.
                        val radioProgramPlayModel = activity.viewModel.getRadioProgramPlayModel(model!!)
                        activity.play(radioProgramPlayModel, true)
                        activity.viewModel.clearRadioReplay()
                    } else {
                        // The loading toast does not stop the click; the activity is still asked
                        // for a play list from this position.
                        if (model?.url.isNullOrEmpty()) {
                            toast(R.string.music_program_loading)
                        }
                        // Nothing is played when the activity returns null or an empty list.
                        activity.getPlayList(position)?.let {
                            if (it.isNotEmpty()) {
                                // The old replay queue is cleared before the new list is inserted,
                                // so only this selection is queued.
                                activity.viewModel.clearRadioReplay()
                                activity.viewModel.insertRadioReplayList(it)
                                activity.play(it)
                            }
                        }
                    }

                }
            }
        }
    }
}
