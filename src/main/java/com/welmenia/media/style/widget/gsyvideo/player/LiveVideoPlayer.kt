/*
 * Live-stream video view built on BaseVideoPlayer. In the inline view it hides the share button,
 * title, back button and time/progress widgets, and it shows them again on the fullscreen copy.
 * Each change of UI state is forwarded to an optional UiStatusChangeListener as showWidget or
 * hideWidget, so outside views can follow the player's controls. Manager lookup, back handling,
 * release and the fullscreen/small ids all go through CustomVideoManager keyed by playTag. Both
 * start paths reset GSYVideoType's global show type to the default before the base start logic
 * runs.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * 直播视频播放器
 */
class LiveVideoPlayer : BaseVideoPlayer {
    /**
     * Remembered so that startWindowFullscreen can give the fullscreen copy the same time/progress
     * visibility as this inline view.
     */
    private var showTimeProgress = false
    /**
     * Runs on share clicks and does nothing until setShareCallback replaces it. The click
     * listeners read this field at click time, so a callback set later still takes effect.
     */
    private var onShare: () -> Unit = {}
    private var mShareView: ImageView? = null
    /**
     * Null until setUiStatusChangeListener is called; while it is null, every show/hide forward
     * below is skipped.
     */
    private var mUiStatusChangeListener: UiStatusChangeListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * GONE releases the layout space of the current time, total time and progress bar instead of
     * leaving an empty gap.
     */
    fun setShowTimeProgress(showTimeProgress: Boolean) {
        this.showTimeProgress = showTimeProgress
        mCurrentTimeTextView.visibility = if (showTimeProgress) VISIBLE else GONE
        mTotalTimeTextView.visibility = if (showTimeProgress) VISIBLE else GONE
        mProgressBar.visibility = if (showTimeProgress) VISIBLE else GONE
    }

    /**
     * Stores the url, placeholder and scale type in the base fields before loading. A null or
     * empty url shows the placeholder resource and returns without loading; any other url is
     * handed to the loadImage extension.
     */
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

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_live
    }

    override fun startPlayLogic() {
        // The show type is held globally by GSYVideoType, so it is set back to the default before
        // each start rather than keeping whatever value was last set.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        // Same reset as in startPlayLogic, for starts triggered from the start button.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun init(context: Context) {
        super.init(context)
        mShareView = findViewById<View>(R.id.iv_share) as? ImageView
        // Posted so the hiding runs after init and the base setup it queued. This leaves the
        // inline view without share, title, back and progress controls, and the share click
        // listener is attached in the same step.
        post {
            mShareView?.visibility = GONE
            // 视频播放器无需标题
            mTitleTextView?.visibility = GONE
            mBackButton?.visibility = GONE
            setShowTimeProgress(false)
            mShareView?.setOnClickListener { onShare() }
        }
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The library builds a separate player instance for fullscreen, so listeners and
        // visibility set on this view do not carry over and are reapplied to the copy once it is
        // attached. Its share click calls this player's onShare.
        val player = super.startWindowFullscreen(context, actionBar, statusBar) as LiveVideoPlayer
        player.post {
            player.mShareView?.setOnClickListener { onShare() }
            player.setViewShowState(player.mShareView, View.VISIBLE)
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
            mThumbImageViewLayout.visibility = INVISIBLE
        }
    }

    /**
     * 点击缩略图时仅在播放中切换控件显示，其余点击交给父类处理
     */
    override fun onClick(v: View) {
        // Thumbnail taps only toggle the controls while playing; in any other state they are
        // dropped instead of reaching the base handler.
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
        // The start button stays hidden when isFirstPrepared is true and is shown on other
        // prepares.
        setViewShowState(mStartButton, if (isFirstPrepared) INVISIBLE else VISIBLE)
    }

    // 准备中
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        // The bottom bar is hidden while preparing, even though the listener still receives
        // showWidget.
        setViewShowState(mBottomContainer, View.INVISIBLE)
        mUiStatusChangeListener?.showWidget()
    }

    // 播放中
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        mUiStatusChangeListener?.showWidget()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // Listener mapping: the preparing, playing, paused, buffering and complete states send
        // showWidget, while normal, error, each clear variant and hideAllWidget send hideWidget.
        mUiStatusChangeListener?.hideWidget()
    }

    //  暂停状态
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        mUiStatusChangeListener?.showWidget()
    }

    // 缓冲中
    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        mUiStatusChangeListener?.showWidget()
    }

    // 完成状态
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        mUiStatusChangeListener?.showWidget()
    }

    // 播放异常
    override fun changeUiToError() {
        super.changeUiToError()
        mUiStatusChangeListener?.hideWidget()
    }

    // 准备中清空
    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        mUiStatusChangeListener?.hideWidget()
    }

    // 缓冲中清空
    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        mUiStatusChangeListener?.hideWidget()
    }

    // 播放中/暂停中清空
    override fun changeUiToClear() {
        super.changeUiToClear()
        mUiStatusChangeListener?.hideWidget()
    }

    // 放完清空
    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        mUiStatusChangeListener?.hideWidget()
    }

    override fun hideAllWidget() {
        super.hideAllWidget()
        mUiStatusChangeListener?.hideWidget()
    }

    /**
     * Receives the show/hide signal from each of the UI-state overrides above.
     */
    interface UiStatusChangeListener {
        fun showWidget()
        fun hideWidget()
    }

    fun setUiStatusChangeListener(listener: UiStatusChangeListener) {
        mUiStatusChangeListener = listener
    }

    /**
     * 设置音乐静音
     */
    override fun setInternalVideoMute() {
        super.setInternalVideoMute()
        // After the base mute handling, the manager for this playTag takes its mute flag from
        // VideoMuteHelper's shared instance.
        CustomVideoManager.instance(playTag).setNeedMute(VideoMuteHelper.instance.isMute())
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // initContext runs on every call with the application context rather than the view's
        // context, and then the same tagged instance is returned.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun backFromFull(context: Context): Boolean {
        // Back handling, release, the view ids and the full-state check delegate to
        // CustomVideoManager, using the same playTag or its constants.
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
