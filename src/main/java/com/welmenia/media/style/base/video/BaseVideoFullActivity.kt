package com.welmenia.media.style.base.video

import android.content.res.Configuration
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer

/**
 * Activity base that drives a full-screen capable video player through [FullPlayerFactory].
 */
abstract class BaseVideoFullActivity<T : BaseVideoPlayer>: BaseActivity, BasePlayerFactory<T> {

    /**
     * Stays null until initFullscreen runs, so every lifecycle hook and retryPlayLogic below does
     * nothing through its safe call before then.
     */
    private var mFullPlayerFactory : FullPlayerFactory<T>? = null


    /**
     * Set true by both click-stop callbacks and false by both click-resume callbacks; onResume
     * reads it so a video the user stopped by hand is not restarted when the activity returns.
     */
    private var isClickStop = false
    fun isClickStop(): Boolean = isClickStop

    /**
     * Filled from the player in onVideoPause and reset to 0 in onDestroy.
     */
    var mCurrentPositionWhenPlaying = 0

    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)


    override fun initFullscreen() {
            // A new factory is built on every call, and initVideoBuilderMode calls this first, so
            // any earlier factory and its state are replaced.
            mFullPlayerFactory = FullPlayerFactory()
            mFullPlayerFactory?.initFullscreen(this, getGSYVideoPlayer()) {
                getOrientationOption()
            }
            // Order matters here: clickForFullScreen runs before showFull asks the factory to
            // enter full screen.
            mFullPlayerFactory?.initFullscreenClick(getGSYVideoPlayer()) {
                clickForFullScreen()
                showFull()
            }

    }

    override fun initVideoBuilderMode() {
        initFullscreen()
        mFullPlayerFactory?.initVideoBuilderMode(this, getGSYVideoPlayer()) {
            getGSYVideoOptionBuilder()
        }
    }

    override fun showFull() {
        mFullPlayerFactory?.showFull(this, getGSYVideoPlayer(), hideActionBarWhenFull = {
            hideActionBarWhenFull()
        }, hideStatusBarWhenFull = {hideStatusBarWhenFull()})
    }



    override fun onBackPressed() {
        // Only an explicit false from the factory stops the back press; with a null factory the
        // comparison is false, so super.onBackPressed still runs.
        if (mFullPlayerFactory?.onActivityBack(this, getGSYVideoPlayer()) == false) return

        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // With background play off, playback always pauses on stop; with it on, the pause below
        // happens only while the app is still in the foreground, so leaving the app keeps the
        // video playing.
        if (isAutoBackgroundPlay() == false) {
            mFullPlayerFactory?.onPause(getGSYVideoPlayer())
            onCustomPlayerPause()
            return
        }
        if (!AppUtils.isAppForeground())
            return
        mFullPlayerFactory?.onPause(getGSYVideoPlayer())
        onCustomPlayerPause()
    }

    override fun onResume() {
        super.onResume()
        // Both branches resume the player only when the user has not stopped it by click.
        if (isAutoBackgroundPlay() == false) {
            if (!isClickStop) {
                mFullPlayerFactory?.onResume(getGSYVideoPlayer())
                onCustomPlayerResume()
            }
            return
        }
        if (!isClickStop) {
            mFullPlayerFactory?.onResume(getGSYVideoPlayer())
            onCustomPlayerResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs before the factory releases the player.
        mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
        mCurrentPositionWhenPlaying = 0
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mFullPlayerFactory?.onConfigurationChanged(this, newConfig, getGSYVideoPlayer(),
            hideActionBarWhenFull = { hideActionBarWhenFull() }, hideStatusBarWhenFull = { hideStatusBarWhenFull() })
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // Settings are passed as lambdas, so the factory reads their values when it needs them
        // rather than now.
        mFullPlayerFactory?.onPrepared(getOrientationRotateAuto = { getOrientationRotateAuto() },
            isAutoFullWithSize = { isAutoFullWithSize() }
        )

    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super.onClickStop(url, *objects)
        isClickStop = true
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        super.onClickStopFullscreen(url, *objects)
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

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        mFullPlayerFactory?.onQuitFullscreen()
    }

    override fun onVideoPause() {
        super.onVideoPause()
        // Records where playback stood at the moment of pausing.
        mCurrentPositionWhenPlaying = getGSYVideoPlayer().currentPositionWhenPlaying
    }

    fun retryPlayLogic(url : String ?, cacheWithPlay: Boolean, title : String) {
        mFullPlayerFactory?.retryPlayLogic(url, cacheWithPlay, title)
    }

}
