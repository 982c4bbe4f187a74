/*
 * Holds one mute flag shared by every player in the process; the single instance is created lazily
 * on first access and starts muted.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

/**
 * 全部播放器共用的静音状态，默认静音。
 */
class VideoMuteHelper private constructor() {
    private var mute = true

    fun isMute(): Boolean = mute

    fun setMute(isMute: Boolean) {
        mute = isMute
    }

    companion object {
        @get:JvmName("instance")
        val instance: VideoMuteHelper by lazy { VideoMuteHelper() }

        @JvmStatic
        fun getInstance(): VideoMuteHelper = instance
    }
}
