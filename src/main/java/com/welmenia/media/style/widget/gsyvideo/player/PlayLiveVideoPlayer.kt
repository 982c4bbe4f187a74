/*
 * Inline live-playback video view built on BaseVideoPlayer, with a root background that can switch
 * between transparent and black. Its title, back button and time/progress widgets are hidden
 * inline and shown again on the fullscreen copy. The bottom container is hidden while preparing
 * and on the first prepare, and seekTo maps a 0–100 seek bar onto the video's duration. Manager
 * lookup, fullscreen handling and release go through CustomVideoManager keyed by playTag, and each
 * start resets GSYVideoType's global show type.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class PlayLiveVideoPlayer : BaseVideoPlayer {
    /**
     * Copied onto the fullscreen copy in startWindowFullscreen.
     */
    private var showTimeProgress = false
    /**
     * Starts true and is set to true again by the post in init, so the root stays transparent
     * until setBackgroundTransparent(false) is called.
     */
    private var isBackgroundTransparent = true
    private var mRootLayout: RelativeLayout? = null
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setShowTimeProgress(showTimeProgress: Boolean) {
        this.showTimeProgress = showTimeProgress
        mCurrentTimeTextView.visibility = if (showTimeProgress) VISIBLE else GONE
        mTotalTimeTextView.visibility = if (showTimeProgress) VISIBLE else GONE
        mProgressBar.visibility = if (showTimeProgress) VISIBLE else GONE
    }

    override fun loadCoverImage(url: String?, placeholder: Int, scaleType: ImageView.ScaleType) {
        mCoverOriginUrl = url
        mPlaceholderRes = placeholder
        mCoverImageScaleType = scaleType
        mCoverImage?.scaleType = scaleType

        if (url == null || url.isEmpty()) {
            mCoverImage?.setImageResource(placeholder)
            return
        }
        mCoverImage?.loadImage(url)
    }

    fun setBackgroundTransparent(isTransparent: Boolean) {
        isBackgroundTransparent = isTransparent
        // Finds the root lazily when init has not set it yet. If it cannot be found, the colour
        // change is skipped but the flag is still stored.
        if (mRootLayout == null) mRootLayout = findViewById<View>(R.id.video_root) as? RelativeLayout
        mRootLayout?.setBackgroundColor(if (isBackgroundTransparent)
            R.color.transparent.toColorInt() else R.color.black.toColorInt())
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_play_live
    }

    override fun startPlayLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun init(context: Context) {
        super.init(context)
        mRootLayout = findViewById<View>(R.id.video_root) as? RelativeLayout
        // Posted so these settings apply after init and the base setup. The
        // setBackgroundTransparent(true) here overrides any call made between init and the moment
        // this post runs.
        post {
            mTitleTextView?.visibility = GONE
            mBackButton?.visibility = GONE
            setShowTimeProgress(false)
            setBackgroundTransparent(true)
        }
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // Fullscreen uses a separate player instance, so title, back, thumbnail and progress
        // visibility are reapplied to it after it is attached.
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as PlayLiveVideoPlayer
        player.post {
            player.setViewShowState(player.mTitleTextView, View.VISIBLE)
            player.setViewShowState(player.mBackButton, View.VISIBLE)
            player.setViewShowState(player.mThumbImageViewLayout, View.VISIBLE)
            player.setShowTimeProgress(showTimeProgress)
        }
        return player
    }

    override fun onSurfaceUpdated(surface: Surface?) {
        super.onSurfaceUpdated(surface)
        // 隐藏缩略图
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == VISIBLE) {
            // Hides the thumbnail once the surface updates, which also covers the thumbnail that
            // the fullscreen copy made visible.
            mThumbImageViewLayout.visibility = INVISIBLE
        }
    }

    /**
     * 点击缩略图时仅在播放中切换控件显示，其余点击交给父类处理
     */
    override fun onClick(v: View) {
        // Thumbnail taps toggle the controls only while playing and are otherwise swallowed.
        if (v.id == R.id.thumb) {
            if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                onClickUiToggle()
            }
        } else {
            super.onClick(v)
        }
    }

    override fun onPrepared() {
        super.onPrepared()
        // The start button and the bottom container are both hidden when isFirstPrepared is true
        // and are both visible otherwise.
        setViewShowState(mStartButton, if (isFirstPrepared) INVISIBLE else VISIBLE)
        setViewShowState(mBottomContainer, if (!isFirstPrepared) VISIBLE else INVISIBLE)
    }

    // 准备中
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // The bottom container stays hidden while preparing.
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    /**
     * 拖动进度
     */
    fun seekTo(mSeekBar: SeekBar) {
        try {
            // Progress is treated as a percentage of the duration: progress 50 with a duration of
            // 120000 gives 60000. A result of 0, as at progress 0, sends no seek, and any
            // exception is printed and swallowed.
            val time = mSeekBar.progress * duration / 100
            if (time > 0) {
                gsyVideoManager.seekTo(time.toLong())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // Initialises the tagged manager with the application context on every call before
        // returning it.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun backFromFull(context: Context): Boolean {
        // Fullscreen exit, release, view ids and the full-state check delegate to
        // CustomVideoManager, using this player's playTag or its constants.
        return CustomVideoManager.backFromWindowFull(context, playTag)
    }

    override fun releaseVideos() {
        CustomVideoManager.releaseAllVideos(playTag)
    }

    override fun getFullId(): Int {
        return CustomVideoManager.FULLSCREEN_ID
    }

    override fun getSmallId(): Int {
        return CustomVideoManager.SMALL_ID
    }

    override fun isFullState(activity: Activity?): Boolean {
        return CustomVideoManager.isFullState(activity)
    }
}
