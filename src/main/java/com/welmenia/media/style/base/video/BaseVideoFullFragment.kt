/*
 * Gives fullscreen video fragments a shared base that forwards lifecycle and player events to a
 * FullPlayerFactory, and tracks the playback position and whether the user stopped playback.
 * initVideoBuilderMode calls initFullscreen first, so the factory exists before builder setup
 * runs. Until then, every forwarded call is skipped by the safe call, and onBackClick returns
 * true. Stop callbacks set isClickStop and resume callbacks clear it, and onResume checks the flag
 * so lifecycle resume does not restart a video the user stopped. The position is refreshed on
 * pause and on progress changes, and reset to 0 when the view is destroyed.
 */
package com.welmenia.media.style.base.video

import android.content.res.Configuration

import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView

/**
 *
 * desc : 视频播放基类Fragment，针对有全屏的
 *
 */

abstract class BaseVideoFullFragment<T : BaseVideoPlayer> : BaseLazyFragment, BasePlayerFactory<T> {

    @JvmField protected var mCurrentPositionWhenPlaying = 0

    /**
     * Set by onClickStop and onClickStopFullscreen, cleared by onClickResume and
     * onClickResumeFullscreen. It is the only condition onResume checks before resuming the
     * player.
     */
    private var isClickStop: Boolean = false

    /**
     * Stays null until initFullscreen runs, so every call through it before then is a no-op.
     */
    private var mFullPlayerFactory: FullPlayerFactory<T>? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    fun getMCurrentPositionWhenPlaying(): Int {
        return mCurrentPositionWhenPlaying
    }

    fun setMCurrentPositionWhenPlaying(mCurrentPositionWhenPlaying: Int) {
        this.mCurrentPositionWhenPlaying = mCurrentPositionWhenPlaying
    }

    fun isClickStop(): Boolean {
        return isClickStop
    }

    fun setClickStop(clickStop: Boolean) {
        isClickStop = clickStop
    }

    override fun onBackClick(): Boolean {
        // With no factory yet, the fallback result is true.
        return mFullPlayerFactory?.onFragmentBack(this, getGSYVideoPlayer()) ?: true
    }

    override fun initFullscreen() {
        // Each call builds a new factory and replaces any previous one.
        mFullPlayerFactory = FullPlayerFactory()
        // The orientation option is passed as a lambda, so it is read when the factory invokes it
        // rather than now.
        mFullPlayerFactory?.initFullscreen(requireActivity(), getGSYVideoPlayer()) {
            getOrientationOption()
        }
        mFullPlayerFactory?.initFullscreenClick(getGSYVideoPlayer()) { showFull() }
    }

    override fun initVideoBuilderMode() {
        // Builder setup goes through mFullPlayerFactory, which stays null unless initFullscreen
        // has run first.
        initFullscreen()
        mFullPlayerFactory?.initVideoBuilderMode(this, getGSYVideoPlayer()) {
            getGSYVideoOptionBuilder()
        }
    }

    override fun showFull() {
        mFullPlayerFactory?.showFull(requireContext(), getGSYVideoPlayer(), { hideActionBarWhenFull() }) { hideStatusBarWhenFull() }
    }

    override fun onPause() {
        super.onPause()
        mFullPlayerFactory?.onPause(getGSYVideoPlayer())
    }

    override fun onResume() {
        super.onResume()
        //暂停了，不是用户主动暂停才回复播放
        if (!isClickStop)
            mFullPlayerFactory?.onResume(getGSYVideoPlayer())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
        // Clearing the position means a later view starts from 0 instead of the old position.
        mCurrentPositionWhenPlaying = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mFullPlayerFactory?.onConfigurationChanged(requireActivity(), newConfig, getGSYVideoPlayer(), { hideActionBarWhenFull() }) { hideStatusBarWhenFull() }
    }

    override fun onVideoPause() {
        //记录当前进度
        mCurrentPositionWhenPlaying = (getGSYVideoPlayer() as GSYVideoView).currentPositionWhenPlaying
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        isClickStop = true
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        isClickStop = true
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        isClickStop = false
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
        isClickStop = false
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // Both auto-rotate and auto-full-with-size options are passed as lambdas for the factory
        // to evaluate.
        mFullPlayerFactory?.onPrepared({ getOrientationRotateAuto() }, { isAutoFullWithSize() })
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        // The factory handles quitting fullscreen; the base callback is not called here.
        mFullPlayerFactory?.onQuitFullscreen()
    }

    override fun onProgressChanged(fromUser: Boolean, progress: Int) {
        //进度变化时更新当前播放位置
        mCurrentPositionWhenPlaying = (getGSYVideoPlayer() as GSYVideoView).currentPositionWhenPlaying
    }
}
