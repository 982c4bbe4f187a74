/*
 * Short-video player with a share button and a screenshot hook, playing through the
 * CustomVideoManager for its playTag. The inline player uses a portrait layout, hides its start
 * button and keeps its bottom bar visible across the base UI states. The fullscreen copy uses a
 * landscape layout and keeps the base behaviour. Share clicks in the inline player and in its
 * fullscreen copy both call the callback set on the inline player. The volume and brightness
 * swipes are switched off.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

class TikTokVideoPlayer : BaseVideoPlayer {

    private var mShareView: ImageView? = null

    /**
     * Defaults to a no-op, so a share click before setShareCallback does nothing. Listeners read
     * this property at click time, so a later call still takes effect.
     */
    private var onShare: () -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setShareCallback(block: () -> Unit) {
        onShare = block
    }

    override fun getLayoutId(): Int {
        // The fullscreen state picks the landscape layout; the inline state gets the portrait one.
        return if (mIfCurrentIsFullscreen) {
            R.layout.player_video_tiktok_land
        } else {
            R.layout.player_video_tiktok
        }
    }

    override fun startPlayLogic() {
        // Reset to default before each start, because the show type is a static setting that
        // PrimitiveVideoPlayer.init changes.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun init(context: Context) {
        super.init(context)
        // mShareView is null when the layout has no iv_share view, and then no share listener is
        // attached.
        mShareView = findViewById<View>(R.id.iv_share) as? ImageView
        post {
            mShareView?.setOnClickListener {
                onShare()
            }
        }
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // Inside the posted block, onShare refers to this inline player's property. The copy's
        // share button therefore calls the callback registered here, not the copy's own empty
        // default. The copy also shows its back, start and fullscreen buttons, the last one with
        // the exit icon.
        val sampleVideo = super.startWindowFullscreen(context, actionBar, statusBar) as TikTokVideoPlayer
        sampleVideo.post {
            sampleVideo.mShareView?.setOnClickListener {
                onShare()
            }
            sampleVideo.setViewShowState(sampleVideo.mBackButton, View.VISIBLE)
            sampleVideo.setViewShowState(sampleVideo.mStartButton, View.VISIBLE)
            sampleVideo.setViewShowState(sampleVideo.mFullscreenButton, View.VISIBLE)
            sampleVideo.mFullscreenButton.setImageResource(R.mipmap.icon_video_full_screen_exit_white_24)
        }
        return sampleVideo
    }

    /**
     * 截图回调
     */
    fun screenshot(block: ((Bitmap?) -> Unit)? = null) {
        // If the captured bitmap is null, or block is null, nothing is invoked. Otherwise block
        // receives the result of Bitmap.createBitmap on the captured bitmap.
        taskShotPic { bitmap ->
            // 拷贝一份再回调
            bitmap?.let { original -> block?.invoke(Bitmap.createBitmap(original)) }
        }
    }

    //触摸移动全屏滑动行为
    override fun touchSurfaceMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // The volume and brightness flags are cleared after the base picks a gesture, so the swipe
        // changes neither of them. Any other flag the base sets stays as it is.
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY)
        // 关闭原生手势
        mChangeVolume = false
        mBrightness = false
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * 隐藏所有UI
     */
    override fun hideAllWidget() {
        super.hideAllWidget()
        // The inline player keeps its bottom bar shown even when the base hides all controls. Each
        // state override below repeats this check and leaves fullscreen to the base class.
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    // 初始状态显示
    override fun changeUiToNormal() {
        super.changeUiToNormal()
        if (!isIfCurrentIsFullscreen) {
            // When inline, the start button stays hidden in the normal, playing, pause and
            // complete states.
            setViewShowState(mStartButton, View.INVISIBLE)
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    // 播放时显示
    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    // 暂停显示
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    // 播放结束显示
    override fun changeUiToCompleteShow() {
        super.changeUiToCompleteShow()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
        }
    }

    // 播放结束隐藏UI
    override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mStartButton, View.INVISIBLE)
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    // 缓冲显示（播放加载中）
    override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    // 隐藏初始UI
    override fun changeUiToClear() {
        super.changeUiToClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    // 进度UI显示
    override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        if (!isIfCurrentIsFullscreen) {
            setViewShowState(mBottomContainer, View.VISIBLE)
        }
    }

    fun togglePlay() {
        // Runs the same path as tapping the start button, so the base decides between start, pause
        // and resume from the current state.
        clickStartIcon()
    }

    override fun setInternalVideoMute() {
        // After the base mute handling, the global mute state from VideoMuteHelper is copied to
        // the manager for playTag.
        super.setInternalVideoMute()
        // 同时处理内部VideoMute设定
        CustomVideoManager.instance(playTag).needMute = VideoMuteHelper.instance.isMute()
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The manager receives the application context each time, before it is returned.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    public override fun backFromFull(context: Context): Boolean {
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

    override fun getEnlargeImageRes(): Int {
        // Both resource getters return 0. The fullscreen copy's exit icon is set directly in
        // startWindowFullscreen.
        return 0
    }

    override fun getShrinkImageRes(): Int {
        return 0
    }

}
