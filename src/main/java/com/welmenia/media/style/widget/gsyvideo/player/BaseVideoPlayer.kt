/*
 * Extends the GSY standard player with a listener bridge, a cover image, a mute checkbox, a Lottie
 * loading animation and a Wi-Fi prompt. Lifecycle callbacks such as prepared, completion, pause,
 * resume and error run the library handling first and then forward to mMediaPlayerListener; seek
 * drags forward first. Mute state is read from VideoMuteHelper and pushed to GSYVideoManager when
 * playback starts, when the checkbox toggles and when setMute is called, and the checkbox is
 * re-synced from the helper after start and fullscreen changes. Every changeUiTo override starts
 * or stops the Lottie animation and refreshes the start icon. Entering fullscreen copies the
 * listener, cover and mute state onto the new player instance.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageloader.loadImage
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.listener.MediaPlayerListener
import com.welmenia.media.utils.cache.SamplePlayerCache
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

abstract class BaseVideoPlayer : StandardGSYVideoPlayer {
    protected var mMediaPlayerListener: MediaPlayerListener? = null

    /**
     * The cover arguments are kept so that startWindowFullscreen can replay loadCoverImage on the
     * fullscreen instance.
     */
    protected var mPlaceholderRes: Int? = null

    protected var mCoverOriginUrl: String? = null

    protected var mCoverImage: ImageView? = null

    protected var mCoverImageScaleType: ImageView.ScaleType? = null

    private var isSoundMute = false

    /**
     * Set true by onPrepared; nothing in this class clears it.
     */
    protected var isFirstPrepared = false

    private var mMuteView: CheckBox? = null

    /**
     * Exposes the library's texture container, which may be null.
     */
    val surfaceContainer: View?
        get() = mTextureViewContainer

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun getEnlargeImageRes(): Int = R.mipmap.icon_video_full_white_24

    override fun getShrinkImageRes(): Int = R.mipmap.icon_video_full_screen_exit_white_24

    /**
     * These read the state of getCurrentPlayer(), not this view's own mCurrentState.
     */
    open val isPlaying: Boolean get() = getCurrentPlayer().currentState == CURRENT_STATE_PLAYING

    open val isPreparing: Boolean get() = getCurrentPlayer().currentState == CURRENT_STATE_PREPAREING

    open fun isPause() = getCurrentPlayer().currentState == CURRENT_STATE_PAUSE

    open val originUrl: String?
        get() = mOriginUrl

    open fun setMediaPlayerListener(listener: MediaPlayerListener?) {
        mMediaPlayerListener = listener
    }

    override fun onPrepared() {
        super.onPrepared()

        isFirstPrepared = true

        mMediaPlayerListener?.onPrepared()
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()

        mMediaPlayerListener?.onAutoCompletion()
    }

    override fun onCompletion() {
        super.onCompletion()

        mMediaPlayerListener?.onCompletion()
    }

    open fun loadCoverImage(url: String?, placeholder: Int, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) {
        // The values are stored even when mCoverImage is null, for example when the layout has no
        // thumbImage ImageView, so fullscreen can still reuse them.
        mCoverOriginUrl = url
        mPlaceholderRes = placeholder
        mCoverImageScaleType = scaleType

        mCoverImage?.setScaleType(scaleType)
        mCoverImage?.loadImage(url, placeholder, placeholder)
    }

    override fun onVideoPause() {
        super.onVideoPause()

        mMediaPlayerListener?.onVideoPause()
    }

    override fun onVideoResume() {
        super.onVideoResume()

        mMediaPlayerListener?.onVideoResume()
    }

    override fun onVideoResume(seek: Boolean) {
        super.onVideoResume(seek)

        mMediaPlayerListener?.onVideoResume(seek)
    }

    override fun showDragProgressTextOnSeekBar(fromUser: Boolean, progress: Int) {
        // The listener is told before super runs, which is the reverse of the other forwarded
        // callbacks.
        mMediaPlayerListener?.onProgressChanged(fromUser, progress)
        super.showDragProgressTextOnSeekBar(fromUser, progress)
    }

    override fun onError(what: Int, extra: Int) {
        super.onError(what, extra)

        mMediaPlayerListener?.onError(what, extra)
    }

    override fun init(context: Context) {
        super.init(context)

        // Library debug logging is switched on each time any instance initialises.
        Debuger.enable()

        // A safe cast gives null when the id is missing or is not of that type; later calls use ?.
        // and are skipped in that case.
        mCoverImage = findViewById<View>(R.id.thumbImage) as? ImageView
        mMuteView = findViewById<View>(R.id.iv_mute) as? CheckBox

        // Deferred with post, so this runs after init and the constructor have returned rather
        // than inside them.
        post {
            // The thumbnail layout is forced visible only when the current state is -1, 0 or 7.
            if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
                mThumbImageViewLayout.visibility = View.VISIBLE
            }

            // The initial sync happens before the listener is attached, so it cannot fire the
            // listener.
            mMuteView?.isChecked = VideoMuteHelper.getInstance().isMute()

            mMuteView?.setOnCheckedChangeListener { _, isChecked ->
                isSoundMute = isChecked
                VideoMuteHelper.getInstance().setMute(isChecked)
                setInternalVideoMute()
            }
        }
    }

    /**
     * view是否有隐藏的必要
     */
    override fun setViewShowState(view: View?, visibility: Int) {
        // Any request to hide the thumbnail layout is dropped, and only VISIBLE passes through.
        // For example, a UI change that asks for INVISIBLE leaves it shown, so code that must hide
        // it has to set visibility directly.
        if (view === mThumbImageViewLayout && visibility != View.VISIBLE) {
            return
        } else {
            super.setViewShowState(view, visibility)
        }
    }

    /**
     * @param actionBar    是否有actionBar，有的话需要隐藏。
     * @param statusBar    是否有状态栏，有的话需要隐藏。
     */
    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer {
        // apply returns the fullscreen instance after configuring it.
        return super.startWindowFullscreen(context, actionBar, statusBar).apply {
            // This requires the fullscreen copy to be a BaseVideoPlayer subclass; otherwise the
            // cast throws.
            val baseVideoPlayer = this as BaseVideoPlayer

            baseVideoPlayer.mMuteView?.isChecked = VideoMuteHelper.getInstance().isMute()

            baseVideoPlayer.setMediaPlayerListener(this@BaseVideoPlayer.mMediaPlayerListener)
            // If loadCoverImage was never called, the copy gets a null url, placeholder 0 and
            // CENTER_CROP.
            baseVideoPlayer.loadCoverImage(this@BaseVideoPlayer.mCoverOriginUrl, this@BaseVideoPlayer.mPlaceholderRes
                    ?: 0, this@BaseVideoPlayer.mCoverImageScaleType ?: ImageView.ScaleType.CENTER_CROP)
        }
    }

    /**
     * 静音相关
     */
    open fun setMute(isMute: Boolean) {
        isSoundMute = isMute

        VideoMuteHelper.getInstance().setMute(isMute)
        // Changing isChecked fires the checkbox listener when the value differs, which repeats the
        // helper write and setInternalVideoMute with the same value.
        mMuteView?.isChecked = isMute

        setInternalVideoMute()
    }

    open fun setInternalVideoMute() {
        // The manager follows the helper's flag, not isSoundMute.
        GSYVideoManager.instance().setNeedMute(VideoMuteHelper.getInstance().isMute())
    }

    /**
     * 退出全屏，主要用于返回键
     *
     * @return 当前如果是全屏，返回全屏幕，并且返回true，否则返回false
     */
    override fun backFromFull(context: Context): Boolean {
        // This delegates to the static manager call, so the result does not depend on this
        // instance.
        return GSYVideoManager.backFromWindowFull(context)
    }

    /**
     * 全屏幕按键处理
     */
    override fun clearFullscreenLayout() {
        super.clearFullscreenLayout()

        mMuteView?.isChecked = VideoMuteHelper.getInstance().isMute()
    }

    override fun startAfterPrepared() {
        super.startAfterPrepared()

        // This runs after super so that the mute flag applies to the media that has just started.
        setInternalVideoMute()
        mMuteView?.isChecked = VideoMuteHelper.getInstance().isMute()
    }

    override fun changeUiToNormal() {
        super.changeUiToNormal()
        // The same pattern is used in every UI state: preparing and buffering states play the
        // Lottie animation, and all other states cancel it. Nothing happens unless the loading
        // view is a LottieAnimationView.
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
        updatePauseCover()
    }

    override fun changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToError() {
        super.changeUiToError()
        // the top bar stays visible on error only in fullscreen
        setViewShowState(mTopContainer, if (mIfCurrentIsFullscreen) View.VISIBLE else View.INVISIBLE)
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).playAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToClear() {
        super.changeUiToClear()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
    }

    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (mLoadingProgressBar is LottieAnimationView) {
            (mLoadingProgressBar as LottieAnimationView).cancelAnimation()
        }
        updateStartImage()
    }

    override fun updateStartImage() {
        val imageView = if (mStartButton is ImageView) {
            mStartButton as ImageView
        } else {
            null
        }
        // Playing shows the pause icon and error shows the error icon. Every other state,
        // including pause and complete, shows the play icon.
        when (mCurrentState) {
            CURRENT_STATE_PLAYING -> {
                imageView?.setImageResource(R.mipmap.icon_video_pause_white_40)
            }
            CURRENT_STATE_ERROR -> {
                imageView?.setImageResource(R.mipmap.icon_video_error_white)
            }
            else -> {
                imageView?.setImageResource(R.mipmap.icon_video_play_white_40)
            }
        }
    }

    /**
     * 非 Wi-Fi 网络下先询问用户是否继续播放
     */
    override fun showWifiDialog() {
        // The Wi-Fi check is asynchronous, so the result is moved to the UI thread before the
        // dialog is shown. Off Wi-Fi with playWithoutWifi false, a dialog appears: accepting
        // stores true and starts playback, and declining stores false and does not start. On
        // Wi-Fi, or once the stored flag is true, playback starts directly.
        NetworkUtils.isWifiAvailableAsync { isWifi ->
            runOnUIThread {
                if (!isWifi && !SamplePlayerCache.getInstance().playWithoutWifi) {
                    DialogManager.showMessageDialog(
                        context,
                        R.string.no_wifi_warning.toText(),
                        positiveAction = {
                            SamplePlayerCache.getInstance().playWithoutWifi = true
                            startPlayLogic()
                        },
                        negativeAction = {
                            SamplePlayerCache.getInstance().playWithoutWifi = false
                        }
                    )
                } else {
                    startPlayLogic()
                }
            }
        }
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The application context is passed on every call, not the view's context.
        GSYVideoManager.instance().initContext(context.applicationContext)
        return GSYVideoManager.instance()
    }

    /**
     * 释放所有
     */
    override fun releaseVideos() {
        // This releases every video the manager holds, not just this player.
        GSYVideoManager.releaseAllVideos()
    }

    /**
     * The fullscreen and small-window ids come from the shared manager, so these copies are found
     * under the manager's ids.
     */
    override fun getFullId() = GSYVideoManager.FULLSCREEN_ID

    override fun getSmallId() = GSYVideoManager.SMALL_ID

    /**
     * 是否正处于全屏状态
     */
    open fun isFullState(activity: Activity?): Boolean {
        return GSYVideoManager.isFullState(activity)
    }
}
