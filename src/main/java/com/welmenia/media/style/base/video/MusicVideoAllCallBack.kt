/*
 * Supplies default bodies for every VideoAllCallBack method, so implementers override only what
 * they need. The callbacks for a video becoming prepared, the start icon, a start error, a resume
 * (normal or fullscreen) and a thumbnail tap each call MusicPlayerManager.pauseMusic. All other
 * callbacks, including stop, completion and errors, do nothing, so none of them resumes music.
 */
package com.welmenia.media.style.base.video

import com.welmenia.media.style.music.MusicPlayerManager
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

/**
 * 视频回调接口，关闭音频
 */
interface MusicVideoAllCallBack : VideoAllCallBack {
    /**
     * No pause here; music is paused once onPrepared fires.
     */
    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        MusicPlayerManager.pauseMusic()
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        MusicPlayerManager.pauseMusic()
    }

    /**
     * A failed start still pauses music, just as a successful start-icon tap does.
     */
    override fun onClickStartError(url: String?, vararg objects: Any?) {
        MusicPlayerManager.pauseMusic()
    }

    /**
     * Stopping the video does not resume music; it stays in whatever state the earlier pause left
     * it.
     */
    override fun onClickStop(url: String?, vararg objects: Any?) {

    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        //再次播放时暂停音乐
        MusicPlayerManager.pauseMusic()
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        MusicPlayerManager.pauseMusic()
    }

    /**
     * A thumbnail tap can start playback, so it pauses music in the same way as the start icon.
     */
    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        MusicPlayerManager.pauseMusic()
    }

    /**
     * From here on, the defaults are empty, so touches, seeks, fullscreen and small-widget changes
     * leave music untouched.
     */
    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    /**
     * Errors and completion also leave music paused; any restart has to come from an override.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
    }

    override fun onComplete(url: String?, vararg objects: Any?) {
    }

}
