/*
 * Defines the contract for a screen that owns a video player of type T and also receives that
 * player's playback, media and UI-state callbacks, so one object can be registered as all three
 * listeners. Implementers must supply the player, initFullscreen and showFull. The option methods
 * default to fixed answers: no orientation option, no option builder, rotation on, no size-based
 * auto fullscreen, bars hidden in fullscreen and no background play. The callbacks default to
 * either MusicVideoAllCallBack's own behaviour or empty bodies, so a screen overrides only what it
 * needs.
 */
package com.welmenia.media.style.widget.gsyvideo.factory

import com.welmenia.media.style.base.video.MusicVideoAllCallBack
import com.welmenia.media.style.widget.gsyvideo.listener.MediaPlayerListener
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener
import com.shuyu.gsyvideoplayer.utils.OrientationOption

interface BasePlayerFactory<T : BaseVideoPlayer> : MusicVideoAllCallBack, MediaPlayerListener,
    GSYStateUiListener {

    fun getGSYVideoPlayer(): T

    /**
     * When this is passed as FullPlayerFactory.initFullscreen's option provider, a null result
     * goes straight into the OrientationUtils constructor.
     */
    fun getOrientationOption(): OrientationOption? {
        return null
    }

    fun initFullscreen()

    fun showFull()

    fun initVideoBuilderMode(){}

    /**
     * When this is passed to FullPlayerFactory.initVideoBuilderMode, a null result skips the
     * builder step, but the player is still stored and the media listener is still set.
     */
    fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder? {
        return null
    }

    // 小窗口是否自动旋转
    fun getOrientationRotateAuto(): Boolean {
        return true
    }

    /**
     * FullPlayerFactory.onPrepared enables rotation only when getOrientationRotateAuto is true and
     * this is false, so returning true here turns rotation off.
     */
    fun isAutoFullWithSize(): Boolean {
        return false
    }

    //全屏下是否隐藏
    fun hideActionBarWhenFull(): Boolean {
        return true
    }

    fun hideStatusBarWhenFull(): Boolean {
        return true
    }

    /**
     * 后台播放
     */
    fun isAutoBackgroundPlay() = false

    fun onCustomPlayerPause() {}

    fun onCustomPlayerResume() {}

    /**
     * Each of these url callbacks runs MusicVideoAllCallBack's implementation unchanged, so
     * overriding one replaces that behaviour rather than adding to it.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onPrepared(url, *objects)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStartError(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStop(url, *objects)
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStopFullscreen(url, *objects)
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickResume(url, *objects)
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickResumeFullscreen(url, *objects)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onQuitFullscreen(url, *objects)
    }

    /**
     * The player and state callbacks below do nothing by default.
     */
    override fun onAutoCompletion() {}

    override fun onCompletion() {}

    override fun onError(what: Int, extra: Int) {}

    fun clickForFullScreen() {}

    override fun onProgressChanged(fromUser: Boolean, progress: Int) {}

    override fun onVideoResume() {}

    override fun onVideoPause() {}

    override fun onVideoResume(seek: Boolean) {}

    override fun onStateChanged(state: Int) {}

    /**
     * This no-argument onPrepared is a separate overload from the url version above and does
     * nothing by default.
     */
    override fun onPrepared() {}
}
