/*
 * Fragment form of the fullscreen TikTokVideoPlayer base: initFullscreen creates a
 * FullPlayerFactory, then lifecycle and player callbacks are passed to it through safe calls, so
 * they do nothing before initialisation. Fullscreen setup and configuration changes go through the
 * host activity, so they need the fragment to be attached. Pause and resume go through
 * executePlayStrategy, with isAutoBackgroundPlay as the condition. Player cleanup is tied to the
 * view being destroyed, and isClickStop keeps a video the user paused from restarting on resume.
 */
package com.welmenia.media.style.base.video

import android.content.res.Configuration
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.style.widget.gsyvideo.executePlayStrategy
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer

/**
 * 已经实现全屏功能
 */
abstract class BaseTikTokVideoFullFragment : BaseLazyFragment, BasePlayerFactory<TikTokVideoPlayer> {

    var mCurrentPositionWhenPlaying = 0 //暂停时，当前视频位置

    var isClickStop = false  // 手动点击的暂停

    private var mFullPlayerFactory: FullPlayerFactory<TikTokVideoPlayer>? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)

    override fun initFullscreen() {
        mFullPlayerFactory = FullPlayerFactory()
        mFullPlayerFactory!!.apply {
            // requireActivity throws if the fragment is not attached, so this must run while it is
            // hosted.
            initFullscreen(requireActivity(), getGSYVideoPlayer()) {
                getOrientationOption()
            }
            initVideoPlayerListener(this@BaseTikTokVideoFullFragment, getGSYVideoPlayer())
        }
    }

    override fun showFull() {
        mFullPlayerFactory?.showFull(requireContext(), getGSYVideoPlayer(), {
            hideActionBarWhenFull()
        })
        {
            hideStatusBarWhenFull()
        }
    }
    override fun onBackClick(): Boolean {
        if (mFullPlayerFactory != null) {
           // The factory decides whether back is handled here; true is returned only when no
           // factory exists.
           return mFullPlayerFactory!!.onFragmentBack(this, getGSYVideoPlayer())
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // isAutoBackgroundPlay is passed as a lambda, so it is read when executePlayStrategy
        // evaluates it, not when onPause runs.
        executePlayStrategy({isAutoBackgroundPlay()}) {
            mFullPlayerFactory?.onPause(getGSYVideoPlayer())
        }
    }

    override fun onResume() {
        super.onResume()
        executePlayStrategy({isAutoBackgroundPlay()}) {
            // Resume is skipped while the user's own pause is in effect.
            if (!isClickStop) {
                mFullPlayerFactory?.onResume(getGSYVideoPlayer());
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleanup runs with the view, not the fragment, because the player belongs to the view
        // that is going away.
        mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
        mCurrentPositionWhenPlaying = 0;
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mFullPlayerFactory?.onConfigurationChanged(requireActivity(), newConfig, getGSYVideoPlayer(), {
            hideActionBarWhenFull()
        }) {
            hideStatusBarWhenFull()
        }
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        isClickStop = true
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        isClickStop = true
    }

    /**
     * super runs first, and only then is the flag cleared.
     */
    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        isClickStop = false
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)
        isClickStop = false
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects);
        mFullPlayerFactory?.onPrepared({ getOrientationRotateAuto() }, {isAutoFullWithSize()})
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        mFullPlayerFactory?.onQuitFullscreen()
    }

    override fun onVideoPause() {
        // Saves the playback position when the video pauses.
        mCurrentPositionWhenPlaying = getGSYVideoPlayer().getCurrentPositionWhenPlaying();
    }
}
