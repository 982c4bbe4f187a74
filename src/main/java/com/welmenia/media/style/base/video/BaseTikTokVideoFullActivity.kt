/*
 * Hooks a TikTokVideoPlayer's fullscreen behaviour into an activity by passing its lifecycle, back
 * and player callbacks to a FullPlayerFactory that initFullscreen creates. Until initFullscreen
 * runs, the factory is null and every forward is a safe call that does nothing. isClickStop
 * records a pause the user made, so onResume does not restart that video.
 * mCurrentPositionWhenPlaying keeps the position saved in onVideoPause and is set back to 0 on
 * destroy.
 */
package com.welmenia.media.style.base.video

import android.content.res.Configuration
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.widget.gsyvideo.factory.BasePlayerFactory
import com.welmenia.media.style.widget.gsyvideo.factory.FullPlayerFactory
import com.welmenia.media.style.widget.gsyvideo.player.TikTokVideoPlayer

/**
 * 已经实现全屏功能
 */
abstract class BaseTikTokVideoFullActivity : BaseActivity, BasePlayerFactory<TikTokVideoPlayer> {

    var mCurrentPositionWhenPlaying = 0 //暂停时，当前视频位置

    var isClickStop = false  // 手动点击的暂停

    private var mFullPlayerFactory: FullPlayerFactory<TikTokVideoPlayer>? = null

    constructor() : super()

    constructor(contentLayoutId: Int) : super(contentLayoutId)


    override fun initFullscreen() {
        mFullPlayerFactory = FullPlayerFactory()
        mFullPlayerFactory!!.apply {
            // The orientation option is passed as a lambda, so the factory asks for it when it
            // needs it.
            initFullscreen(this@BaseTikTokVideoFullActivity, getGSYVideoPlayer()) {
                getOrientationOption()
            }
            initVideoPlayerListener(this@BaseTikTokVideoFullActivity, getGSYVideoPlayer())
        }
    }

    override fun showFull() {
        mFullPlayerFactory?.showFull(this, getGSYVideoPlayer(), {
            hideActionBarWhenFull()
        }, {
            hideStatusBarWhenFull()
        })
    }

    override fun onBackPressed() {
        // Back is consumed only when the factory returns false; with no factory, null == false is
        // false and super handles back as usual.
        if (mFullPlayerFactory?.onActivityBack(this, getGSYVideoPlayer()) == false) {
            return
        }
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // Without background play the video always pauses on stop; with background play it pauses
        // only while the app is still in the foreground, so leaving the app keeps it playing.
        if (!isAutoBackgroundPlay()) {
            mFullPlayerFactory?.onPause(getGSYVideoPlayer())
        } else {
            if (AppUtils.isAppForeground()) {
                mFullPlayerFactory?.onPause(getGSYVideoPlayer())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isAutoBackgroundPlay()) {
            // A video the user paused stays paused when the screen returns.
            if (!isClickStop) {
                mFullPlayerFactory?.onResume(getGSYVideoPlayer());
            }
        } else {
            if (!isClickStop) {
                mFullPlayerFactory?.onResume(getGSYVideoPlayer());
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mFullPlayerFactory?.onDestroy(getGSYVideoPlayer())
        mCurrentPositionWhenPlaying = 0;
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mFullPlayerFactory?.onConfigurationChanged(this, newConfig, getGSYVideoPlayer(), {
            hideActionBarWhenFull()
        }, {
            hideStatusBarWhenFull()
        })
    }

    /**
     * The stop and resume callbacks below keep isClickStop in step with the user's own pause and
     * resume actions.
     */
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
        super.onPrepared(url, *objects);
        mFullPlayerFactory?.onPrepared({
            getOrientationRotateAuto()
        }, {
            isAutoFullWithSize()
        })
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
        mFullPlayerFactory?.onQuitFullscreen()
    }

    override fun onVideoPause() {
        // Read from the player at pause time; any reader of this field sees the last paused
        // position, or 0 after destroy.
        mCurrentPositionWhenPlaying = getGSYVideoPlayer().getCurrentPositionWhenPlaying();
    }
}
