/*
 * Audio player on the shared player base with its own layout; the fullscreen button is hidden once
 * base setup has run.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.style.R

/**
 * 音频播放条：封面加播放控制，不提供全屏。
 */
class AudioPlayer : BaseVideoPlayer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.player_audio_view

    override fun init(context: Context) {
        super.init(context)
        setViewShowState(mFullscreenButton, GONE)
    }
}
