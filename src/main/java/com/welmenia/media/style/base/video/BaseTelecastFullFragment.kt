/*
 * Base fragment for a TV player that can go fullscreen, handing the work to a FullPlayerFactory it
 * owns. initVideoBuilderMode creates the factory through initFullscreen and then applies the
 * subclass's option builder. Every later lifecycle and player callback reaches the factory through
 * a null-safe call, so each does nothing until that setup has run. Subclass settings (orientation,
 * action bar and status bar hiding, auto rotate, auto fullscreen) are passed as lambdas, so they
 * are read when the factory invokes them. isClickStop records a user pause, so that coming back to
 * the fragment does not restart playback.
 */
package com.welmenia.media.style.base.video

import android.content.res.Configuration

import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.widget.gsyvideo.executePlayStrategy
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.TVPlayer

/**
 * TV播放器全屏播放基类
 */
abstract class BaseTelecastFullFragment : BaseLazyFragment, BasePlayerFactory<TVPlayer> {

    private var mFullPlayerFactory: FullPlayerFactory<TVPlayer>? = null

    /**
     * The stop callbacks set this and the resume callbacks clear it. It starts false, so the first
     * onResume may resume playback.
     */
    private var isClickStop: Boolean = false
    fun isClickStop(): Boolean = isClickStop

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun onBackClick(): Boolean {
        // Before initFullscreen runs there is no factory, and back goes on (true: not handled here).
        return mFullPlayerFactory?.onFragmentBack(this, getGSYVideoPlayer()) ?: true
    }

    /**
     * 初始化全屏播放。
     * 【详情可以查看BasePlayerFactory】
     */
    override fun initFullscreen() {
        // Each call builds a new factory and replaces any earlier one.
        mFullPlayerFactory = FullPlayerFactory<TVPlayer>().also {
            it.initFullscreen(requireActivity(), getGSYVideoPlayer()) {
                getOrientationOption()
            }
            it.initFullscreenClick(getGSYVideoPlayer()) {
                showFull()
            }
        }
    }

    override fun initVideoBuilderMode() {
        // This must run first, because the next line is skipped while mFullPlayerFactory is still
        // null.
        initFullscreen()
        mFullPlayerFactory?.initVideoBuilderMode(this, getGSYVideoPlayer()) {
            getGSYVideoOptionBuilder()
        }
    }

    override fun showFull() {
        mFullPlayerFactory?.showFull(requireContext(), getGSYVideoPlayer(), {
            hideActionBarWhenFull()
        }, {
            hideStatusBarWhenFull()
        })
    }

    override fun onPause() {
        super.onPause()
        // executePlayStrategy decides, from isAutoBackgroundPlay(), whether this pause reaches the
        // factory.
        executePlayStrategy({ isAutoBackgroundPlay() }) {
            mFullPlayerFactory?.onPause(getGSYVideoPlayer())
        }
    }

    override fun onResume() {
        super.onResume()
        executePlayStrategy({ isAutoBackgroundPlay() }) {
            if (!isClickStop) { // 未点击暂停
                mFullPlayerFactory?.onResume(getGSYVideoPlayer())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This is tied to onDestroyView rather than onDestroy, so the factory's cleanup runs each
        // time the view goes away.
        mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mFullPlayerFactory?.onConfigurationChanged(requireActivity(), newConfig, getGSYVideoPlayer(), {
            hideActionBarWhenFull()
        }, {
            hideStatusBarWhenFull()
        })
    }

    /**
     * 点击暂停
     */
    override fun onClickStop(url: String?, vararg objects: Any?) {
        // Unlike the resume callbacks, this does not call super; it only records the user pause
        // for onResume.
        isClickStop = true
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        isClickStop = true
    }

    /**
     * 点击播放
     */
    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        isClickStop = false
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
        isClickStop = false
    }

    override fun onPrepared(url: String?, vararg objects: Any?) { // 成功开始播放
        super.onPrepared(url, *objects)
        mFullPlayerFactory?.onPrepared({
            getOrientationRotateAuto()
        }, {
            isAutoFullWithSize()
        })
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) { // 退出全屏
        mFullPlayerFactory?.onQuitFullscreen()
    }

}
