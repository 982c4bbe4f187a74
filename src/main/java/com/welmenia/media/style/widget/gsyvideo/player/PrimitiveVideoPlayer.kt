/*
 * Wraps the library's standard player so it plays through the CustomVideoManager chosen by
 * playTag, keeps a mute flag in step with that manager, and shows the last frame after playback
 * ends. The mute value flows from the isNeedMute setter into the manager, and is pushed again once
 * playback has started. A screenshot taken on completion fills the last-frame view, which stays up
 * until the next prepare hides it.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * Desc:  采用[CustomVideoManager]，能够响应静音设置。
 */
class PrimitiveVideoPlayer : StandardGSYVideoPlayer {

    //最后一帧显示视图（视频播完显示）
    private var mLastFrameImageView: AppCompatImageView? = findViewById<View>(R.id.iv_last_frame) as? AppCompatImageView

    var isNeedMute: Boolean = true
        set(value) {
            field = value
            // Every assignment, even one that keeps the same value, is forwarded to the manager
            // for the current playTag.
            CustomVideoManager.instance(playTag).needMute = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, fullFlag: Boolean?) : super(context, fullFlag)

    override fun init(context: Context) {
        super.init(context)
        GSYVideoType.setShowType(4)
        mLastFrameImageView = findViewById<View>(R.id.iv_last_frame) as? AppCompatImageView
    }

    override fun getLayoutId(): Int {
        return R.layout.player_video_primitive
    }

    override fun onPrepared() {
        super.onPrepared()
        // 准备完毕后隐藏最后一帧画面。
        mLastFrameImageView?.visibility = View.GONE
    }

    override fun startAfterPrepared() {
        // The mute push comes after the base start, so the manager for playTag receives the stored
        // flag again once playback has been started.
        super.startAfterPrepared()
        // 强制走一下内部的静音响应
        isNeedMute = isNeedMute
    }

    override fun onAutoCompletion() {
        // The screenshot is requested before the base completion handling runs. The bitmap goes
        // into the last-frame view when the callback delivers it.
        taskShotPic {
            mLastFrameImageView?.visibility = View.VISIBLE
            mLastFrameImageView?.setImageBitmap(it)
        }
        super.onAutoCompletion()
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        // The manager is given the application context, not the view's own context, before it is
        // handed to the base class.
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    override fun backFromFull(context: Context?): Boolean {
        return CustomVideoManager.backFromWindowFull(context, playTag)
    }

    override fun releaseVideos() {
        CustomVideoManager.releaseAllVideos(playTag)
    }

    override fun touchDoubleUp() {
        // 禁用双击暂停
    }

}
