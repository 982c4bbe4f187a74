/*
 * Base activity for a video player with no UI of its own. A subclass supplies the option builder
 * and the EmptyVideoPlayer, then calls initVideoBuilderMode, which applies the options with this
 * activity as the all-callback and registers it as the media player listener. Activity pause and
 * resume are forwarded to the player's currentPlayer. On destroy, that player is released only if
 * onPrepared(url, ...) has fired.
 */
package com.welmenia.media.style.base.video

import androidx.annotation.CallSuper
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.widget.gsyvideo.listener.MediaPlayerListener
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

/**
 * 无UI样式的视频播放基类
 */
abstract class BaseEmptyVideoActivity : BaseActivity, MusicVideoAllCallBack, MediaPlayerListener {

    //是否播放
    private var isPlay = false

    //是否暂停
    private var isPause = false

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * 配置Video基本设置
     */
    abstract fun getGSYVideoOptionBuilder() : GSYVideoOptionBuilder?

    /**
     * 获取播放器
     */
    abstract fun getGSYVideoPlayer() : EmptyVideoPlayer

    /**
     * 如果你想使用无UI全屏播放方式
     */
    fun initVideoBuilderMode() {
        // When this is null the build step is skipped, so this activity is not set as the
        // all-callback; the media listener below is still registered.
        val builder = getGSYVideoOptionBuilder()
        builder?.let { // 若传递了视频配置，
            it.setVideoAllCallBack(this)
            it.build(getGSYVideoPlayer())
        }
        getGSYVideoPlayer().setMediaPlayerListener(this)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        getGSYVideoPlayer().currentPlayer.onVideoPause()
        isPause = true
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        getGSYVideoPlayer().currentPlayer.onVideoResume()
        isPause = false
    }


    override fun onDestroy() {
        super.onDestroy()
        // isPlay turns true only in onPrepared(url, ...), so a player that was never prepared is
        // not released here.
        if (isPlay) {
            getGSYVideoPlayer().currentPlayer.release()
        }
    }

    /**
     * 视频播放准备完毕
     * 开始播放触发
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        // The qualified super call picks the MusicVideoAllCallBack default. After that, isPlay is
        // set and is never cleared.
        super<MusicVideoAllCallBack>.onPrepared(url, *objects)
        isPlay = true
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super.onClickStartError(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        super.onClickStopFullscreen(url, *objects)
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
    }

    /**
     * The MediaPlayerListener callbacks from here on do nothing in this class.
     */
    override fun onCompletion() {
    }

    override fun onAutoCompletion() {
    }

    override fun onProgressChanged(fromUser: Boolean, progress: Int) {
    }

    override fun onPrepared() {
    }

    override fun onError(what: Int, extra: Int) {
    }

    override fun onVideoPause() {
    }

    override fun onVideoResume() {
    }

    override fun onVideoResume(seek: Boolean) {
    }

}
