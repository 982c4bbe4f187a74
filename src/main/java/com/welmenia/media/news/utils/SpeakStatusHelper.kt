/*
 * Drives a play/pause image button for spoken reading of a list of strings. A single status field
 * (0 ready, 1 playing, 2 paused) is the shared state. Clicks on the view cycle that state, and
 * pauseSpeak and resumeSpeak move it from outside. Each transition swaps the icon and notifies the
 * optional callback. The SpeakUtils instance is registered as an observer of the activity's
 * lifecycle.
 */
package com.welmenia.media.news.utils

import android.annotation.SuppressLint
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.R
import com.welmenia.media.utils.SpeakUtils
import pl.droidsonroids.gif.GifDrawable

/**
 * 语音播报状态帮助类
 */
class SpeakStatusHelper constructor(
    private val activity: FragmentActivity,
    private val view: AppCompatImageView,
) {

    interface SpeakStatusCallback {
        fun onSpeakPlaying()
        fun onSpeakPaused()
        fun onSpeakPrepared()
    }

    private val mSpeakUtils = SpeakUtils(activity)

    private var mSpeakStatus = 0 //0准备中，1播放中，2暂停中

    private var mSpeakStatusCallback: SpeakStatusCallback? = null


    init {
        activity.lifecycle.addObserver(mSpeakUtils)
    }

    /**
     * Only installs the click handler, so nothing is spoken until the view is first clicked.
     */
    fun startSpeak(list: List<String>) {
        view.throttleClick {
            when(mSpeakStatus) {
                0 -> {
                    // The completion hook returns the state to 0, so the next click starts reading
                    // the list from the beginning.
                    mSpeakUtils.onComplement = {
                        mSpeakStatus = 0
                        mSpeakStatusCallback?.onSpeakPrepared()
                        setImageRes(false)
                    }
                    // With an empty list nothing is spoken, yet the state still moves to 1 and the
                    // playing icon shows.
                    if (list.isNotEmpty()) {
                        mSpeakUtils.speakList(list)
                    }
                    mSpeakStatus = 1
                    mSpeakStatusCallback?.onSpeakPlaying()
                    setImageRes(true)
                }

                1 -> {
                    mSpeakUtils.pause()
                    mSpeakStatus = 2
                    mSpeakStatusCallback?.onSpeakPaused()
                    setImageRes(false)
                }

                2 -> {
                    mSpeakUtils.resume()
                    mSpeakStatus = 1
                    mSpeakStatusCallback?.onSpeakPlaying()
                    setImageRes(true)
                }
            }
        }
    }

    /**
     * 暂停语音播报
     */
    fun pauseSpeak() {
        // Has no effect unless the state is playing, so calling it while ready or paused changes
        // nothing.
        if (mSpeakStatus == 1) {
            mSpeakUtils.pause()
            mSpeakStatus = 2
            setImageRes(false)
            mSpeakStatusCallback?.onSpeakPaused()
        }
    }

    /**
     * 恢复语音播报
     */
    fun resumeSpeak() {
        if (mSpeakStatus == 2) {
            mSpeakUtils.resume()
            mSpeakStatus = 1
            setImageRes(true)
            mSpeakStatusCallback?.onSpeakPlaying()
        }
    }

    /**
     * 根据状态设置图片资源
     * @param isPlay true为播放中 false为停止状态
     */
    @SuppressLint("CheckResult")
    private fun setImageRes(isPlay: Boolean) {
        if (isPlay) {
            // The playing state shows an animated GIF, and a new GifDrawable is created on every
            // switch to playing.
            view.setImageDrawable(GifDrawable(activity.resources, R.drawable.icon_tv_play_tag))
        } else {
            view.setImageResource(R.mipmap.icon_com_listen_news)
        }
    }



    fun setSpeakStatusCallback(callback: SpeakStatusCallback) {
        mSpeakStatusCallback = callback
    }
}
