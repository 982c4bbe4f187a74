// Stand-in for iielse ImageViewer's ExoVideoView: a TextureView that plays a url with a media3 ExoPlayer.
package com.github.iielse.imageviewer.widgets.video

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener

open class ExoVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextureView(context, attrs) {

    interface VideoRenderedListener {
        fun onRendered(view: ExoVideoView)
    }

    private var renderedListener: VideoRenderedListener? = null
    private val analyticsListeners = mutableListOf<AnalyticsListener>()
    private var player: ExoPlayer? = null

    private fun player(): ExoPlayer = player ?: ExoPlayer.Builder(context).build().also { exo ->
        exo.setVideoTextureView(this)
        analyticsListeners.forEach { exo.addAnalyticsListener(it) }
        exo.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                renderedListener?.onRendered(this@ExoVideoView)
            }
        })
        player = exo
    }

    fun addAnalyticsListener(listener: AnalyticsListener) {
        analyticsListeners += listener
        player?.addAnalyticsListener(listener)
    }

    fun setVideoRenderedCallback(listener: VideoRenderedListener?) {
        renderedListener = listener
    }

    /** Loads [url] and starts playing when ready. */
    fun prepare(url: String) {
        player().run {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            playWhenReady = true
        }
    }

    fun resume() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    open fun release() {
        player?.release()
        player = null
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }
}
