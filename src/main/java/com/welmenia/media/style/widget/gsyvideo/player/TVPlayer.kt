/*
 * Plays a station stream through the CustomVideoManager for its playTag. A broadcast mode swaps
 * the idle play icon for a radio one and hides the fullscreen button. The title and back button
 * are hidden in the inline player and shown in its fullscreen copy, which inherits isBroadcast.
 * Resume is handled here instead of by the base class. The same manager supplies the fullscreen
 * and small-window ids and the full-state check, so entering and leaving fullscreen both go
 * through it.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.Surface
import android.view.View
import android.widget.ImageView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.helper.VideoMuteHelper
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge

/**
 * Desc: 台标播放
 */
class TVPlayer : BaseVideoPlayer {

    /**
     * Besides the fullscreen button, this flag also picks the idle play icon in updateStartImage.
     * INVISIBLE keeps the button's space in the layout.
     */
    var isBroadcast: Boolean = false
        set(value) {
            field = value
            mFullscreenButton.visibility = if (value) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_video_tv

    override fun startPlayLogic() {
        // The show type is set through a static call, and PrimitiveVideoPlayer.init sets a
        // different value, so it is put back to default right before each start.
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startPlayLogic()
    }

    override fun startButtonLogic() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        super.startButtonLogic()
    }

    override fun init(context: Context) {
        super.init(context)
        // Posted so the changes run after the current message. The setter touches
        // mFullscreenButton, and every new instance starts with isBroadcast false.
        post {
            mTitleTextView?.visibility = View.GONE
            mBackButton?.visibility = View.GONE
            isBroadcast = false
        }
    }

    override fun startWindowFullscreen(
        context: Context,
        actionBar: Boolean,
        statusBar: Boolean
    ): GSYBaseVideoPlayer {
        // The cast assumes the base creates another TVPlayer for fullscreen; otherwise it throws
        // ClassCastException. The posted block reads isBroadcast from this inline player at the
        // moment it runs.
        val videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar) as TVPlayer
        videoPlayer.post {
            videoPlayer.setViewShowState(videoPlayer.mTitleTextView, View.VISIBLE)
            videoPlayer.setViewShowState(videoPlayer.mBackButton, View.VISIBLE)
            videoPlayer.isBroadcast = isBroadcast
        }
        return videoPlayer
    }

    override fun onSurfaceUpdated(surface: Surface) {
        super.onSurfaceUpdated(surface)
        // Once a surface exists, the cover is hidden so it does not sit over the video. INVISIBLE
        // keeps its layout space.
        if (mThumbImageViewLayout != null && mThumbImageViewLayout.visibility == View.VISIBLE) {
            mThumbImageViewLayout.visibility = View.INVISIBLE
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.thumb -> {
                // Taps on the thumb toggle the controls only while playing. In any other state
                // they are ignored rather than passed to the base.
                if (mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                    onClickUiToggle()
                }
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    // 播放时处理, 手机UI显示上
    override fun onPrepared() {
        super.onPrepared()
        // On the first prepare, the start button and the bottom bar both stay hidden; on later
        // prepares, both are shown. isFirstPrepared comes from BaseVideoPlayer.
        setViewShowState(mStartButton, if (isFirstPrepared) View.INVISIBLE else View.VISIBLE)
        setViewShowState(mBottomContainer, if (!isFirstPrepared) View.VISIBLE else View.INVISIBLE)
    }

    // 缓冲显示-进度UI显示（播放加载中）
    override fun changeUiToPreparingShow() {
        super.changeUiToPreparingShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    // 暂停显示
    override fun changeUiToPauseShow() {
        super.changeUiToPauseShow()
        setViewShowState(mBottomContainer, View.INVISIBLE)
    }

    override fun updateStartImage() {
        val imageView = mStartButton as? ImageView
        // Every state other than playing and error, such as pause, normal or complete, gets the
        // play icon. That icon is the radio-styled one when isBroadcast is true.
        when (mCurrentState) {
            GSYVideoView.CURRENT_STATE_PLAYING -> {
                // 播放中
                imageView?.setImageResource(R.mipmap.icon_video_pause_white_40)
            }
            GSYVideoView.CURRENT_STATE_ERROR -> {
                // 播放失败
                imageView?.setImageResource(R.mipmap.icon_video_error_white)
            }
            else -> {
                // 其他都显示开始图标
                imageView?.setImageResource(if (isBroadcast) R.mipmap.icon_video_radio_play_white_40 else R.mipmap.icon_video_play_white_40)
            }
        }
    }

    /**
     * 从暂停状态恢复
     */
    override fun onVideoResume(seek: Boolean) {
        // Only a paused player is restarted. Audio focus is requested as a transient gain unless
        // the player releases on focus loss, and mCurrentPosition is cleared after the restart. A
        // failure is printed and swallowed. The listener is notified in every case, and seek is
        // only forwarded to it.
        mPauseBeforePrepared = false
        if (mCurrentState == GSYVideoView.CURRENT_STATE_PAUSE) {
            try {
                getGSYVideoManager().start()
                setStateAndUi(GSYVideoView.CURRENT_STATE_PLAYING)
                //重新获取音频焦点，不一定成功
                if (mAudioManager != null && !mReleaseWhenLossAudio) {
                    mAudioManager.requestAudioFocus(
                        onAudioFocusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                    )
                }
                mCurrentPosition = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mMediaPlayerListener?.onVideoResume(seek)
    }

    override fun setInternalVideoMute() {
        // After the base mute handling, the global mute state from VideoMuteHelper is copied to
        // the manager for playTag.
        super.setInternalVideoMute()
        // 同时处理内部VideoMute设定
        CustomVideoManager.instance(playTag).needMute = VideoMuteHelper.instance.isMute()
    }

    override fun getGSYVideoManager(): GSYVideoViewBridge {
        CustomVideoManager.instance(playTag).initContext(context.applicationContext)
        return CustomVideoManager.instance(playTag)
    }

    public override fun backFromFull(context: Context): Boolean {
        return CustomVideoManager.backFromWindowFull(context, playTag)
    }

    public override fun releaseVideos() {
        CustomVideoManager.releaseAllVideos(playTag)
    }

    /**
     * These ids and isFullState come from the same manager that backFromFull uses, so fullscreen
     * and small-window views are created and looked up with the manager's ids.
     */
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
