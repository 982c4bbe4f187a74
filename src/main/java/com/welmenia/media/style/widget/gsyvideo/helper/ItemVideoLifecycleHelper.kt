/*
 * Ties one list item's GSYVideoPlayer to a host lifecycle, so its video pauses when the host
 * pauses and is released when the host is destroyed. bindLifecycle must be called first, because
 * it registers this object both as a lifecycle observer and as the player's all-in-one callback.
 * The two sides share the isPlay flag: the player's onPrepared sets it, and the lifecycle's
 * onDestroy reads it. The item id gates pausing, so only an item whose id matches the player's
 * playTag is paused.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.style.base.video.MusicVideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

/**title:视频生命周期
 */
class ItemVideoLifecycleHelper(
    private val id: String?, private val videoPlayer: GSYVideoPlayer
) : MusicVideoAllCallBack, DefaultLifecycleObserver {
    /**
     * Becomes true at onPrepared and is not reset in this class, so onDestroy releases only a
     * player that got at least that far.
     */
    private var isPlay = false
    private var isPause = false

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Player events set isPlay, and onDestroy from the lifecycle reads it, so both registrations
     * are needed before either takes effect.
     */
    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        videoPlayer.setVideoAllCallBack(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // When the player's tag belongs to another item, nothing is paused; a null id matches only
        // a null tag.
        if (id == videoPlayer.playTag) {
            // Pausing only in a playing state leaves an idle, errored or already paused player
            // untouched.
            if (videoPlayer.isInPlayingState) {
                // Acts on currentPlayer, the instance the player reports as active, rather than on
                // videoPlayer directly.
                videoPlayer.currentPlayer.onVideoPause()
                isPause = true
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // A player that never reached onPrepared is left as it is.
        if (isPlay) {
            videoPlayer.currentPlayer.release()
        }
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        super.onClickStartIcon(url, *objects)

    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        super.onClickStartThumb(url, *objects)
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

    }

    override fun onPlayError(url: String?, vararg objects: Any?) {

    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {

    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super.onClickStartError(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {

    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)

    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super.onClickResumeFullscreen(url, *objects)

    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {

    }

    /**
     * This is the only callback here with its own logic; the others are empty or call the
     * interface defaults.
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        isPlay = true
    }

    override fun onComplete(url: String?, vararg objects: Any?) {

    }
}
