/*
 * Sends media playback events to the kjsc, Sobey and Tfrm statistics managers. Only kjsc hears
 * about starts, and it times each play from trackStartLive to trackStopLive by content id, so each
 * start needs a stop with the same id. Video stops reach all three managers with the play time in
 * whole seconds. Music stops reach kjsc and Tfrm, and broadcast stops reach kjsc only.
 */
package com.welmenia.media.style.statistics

import com.welmenia.media.style.statistics.kjsc.KjscStatisticsManager
import com.welmenia.media.style.statistics.sobey.SobeyStatisticsManager
import com.welmenia.media.style.statistics.tfrm.TfrmStatisticsManager

/**
 * Reports media playback (video, music, broadcast) to every statistics manager.
 */
object StatisticsHelper {
    /**
     * Media type codes handed to kjsc, which maps them through VideoType.getVideoType.
     */
    private const val TYPE_VIDEO = 2
    private const val TYPE_MUSIC = 32
    private const val TYPE_BROADCAST = 33

    fun startVideo(contentId: String?, title: String?, mediaTotalTime: Int) {
        KjscStatisticsManager.getInstance().trackStartLive(contentId, title, TYPE_VIDEO)
    }

    /** 视频播放完成 */
    fun stopVideoAutoCompletion(contentId: String?, title: String?, mediaTotalTime: Int) {
        stopVideo(contentId, title, mediaTotalTime, true)
    }

    /** 视频中途停止，mCurrentPosition 为停止时的播放位置 */
    fun stopVideoCompletion(contentId: String?, title: String?, duration: Int, mCurrentPosition: Int) {
        // The stop position counts only when it lies strictly inside the video; otherwise the full
        // duration is used. With duration 60000, position 30000 gives 30000 and not complete,
        // while position 70000 gives 60000 and complete.
        stopVideo(contentId, title, if (mCurrentPosition in 1 until duration) mCurrentPosition else duration, mCurrentPosition >= duration)
    }

    /**
     * Milliseconds are cut to whole seconds, as Int for Sobey and Long for Tfrm, so 59999 reports
     * 59. A null id reaches Tfrm as an empty string.
     */
    private fun stopVideo(contentId: String?, title: String?, playTime: Int, isComplete: Boolean) {
        KjscStatisticsManager.getInstance().trackStopLive(contentId, title, TYPE_VIDEO)
        SobeyStatisticsManager.getInstance().trackVideoPlayer(contentId, title, playTime / 1000, isComplete)
        TfrmStatisticsManager.getInstance().trackVideo(contentId ?: "", title, playTime / 1000L, isComplete)
    }

    fun startMusicPlayer(songId: String?, songName: String?, duration: Int) {
        KjscStatisticsManager.getInstance().trackStartLive(songId, songName, TYPE_MUSIC)
    }

    fun stopMusicPlayer(songId: String?, songName: String?, duration: Int, songTime: Int) {
        KjscStatisticsManager.getInstance().trackStopLive(songId, songName, TYPE_MUSIC)
        // A song counts as complete once songTime reaches duration.
        TfrmStatisticsManager.getInstance().trackVideo(songId ?: "", songName, songTime / 1000L, songTime >= duration)
    }

    fun startBroadcastPlayer(radioId: String?, radioName: String?) {
        KjscStatisticsManager.getInstance().trackStartLive(radioId, radioName, TYPE_BROADCAST)
    }

    fun stopBroadcastPlayer(radioId: String?, radioName: String?) {
        KjscStatisticsManager.getInstance().trackStopLive(radioId, radioName, TYPE_BROADCAST)
    }
}
