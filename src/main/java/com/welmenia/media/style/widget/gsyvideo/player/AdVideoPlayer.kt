/*
 * Ad player that shows only the video: the bottom bar is hidden in the idle and playing states,
 * and the start button is hidden while playing.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.style.R

/**
 * 广告视频：只播放，不显示进度与全屏等控制。
 */
class AdVideoPlayer : BaseVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_video_ad

    override fun changeUiToNormal() {
        // Hidden after the base call, so this overrides whatever the base class set for the state.
        super.changeUiToNormal()
        setViewShowState(mBottomContainer, GONE)
    }

    override fun changeUiToPlayingShow() {
        super.changeUiToPlayingShow()
        setViewShowState(mBottomContainer, GONE)
        setViewShowState(mStartButton, GONE)
    }
}
