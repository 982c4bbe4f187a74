/*
 * Pauses and resumes a GSYVideoPlayer in step with a fragment's lifecycle, and remembers whether
 * the user stopped playback by hand so that coming back to the screen does not restart a video the
 * user stopped. bindLifecycle registers the helper in two places: as the fragment's lifecycle
 * observer and as the player's callback target. The player callbacks set or clear the shared
 * isPauseByUser flag, and onResume reads it. Neither path has any effect until bindLifecycle has
 * been called.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.welmenia.media.style.base.video.MusicVideoAllCallBack
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class DynamicLiveLifecycleHelper(private val videoPlayer: GSYVideoPlayer) :
    MusicVideoAllCallBack, DefaultLifecycleObserver {

    /**
     * True after a stop click, inline or fullscreen. False after a start-prepared, prepared or
     * resume callback. It starts false, so the first onResume resumes the player.
     */
    private var isPauseByUser = false

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    /**
     * With a null fragment no observer is added, but the player callback is still set. Setting it
     * replaces any callback the player already had.
     */
    fun bindLifecycle(fragment: Fragment?) {
        fragment?.lifecycle?.addObserver(this)
        videoPlayer.videoAllCallBack = this
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        // Only a playing player is paused. This lifecycle pause leaves isPauseByUser unchanged, so
        // onResume can tell it apart from a user pause.
        if (videoPlayer.isInPlayingState)
            videoPlayer.currentPlayer.onVideoPause()
    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)
        // Example: the user taps stop, so the flag becomes true. The app then goes to the
        // background and returns, and this check skips onVideoResume.
        if (!isPauseByUser) {
            videoPlayer.currentPlayer.onVideoResume()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)

    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onStartPrepared(url, *objects)
        // Preparing a new video clears any earlier user stop, so it resumes after the screen
        // returns.
        isPauseByUser = false
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onPrepared(url, *objects)
        isPauseByUser = false
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStartIcon(url, *objects)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStartError(url, *objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStop(url, *objects)
        isPauseByUser = true
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickResume(url, *objects)
        isPauseByUser = false
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickResumeFullscreen(url, *objects)
        isPauseByUser = false
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
        super<MusicVideoAllCallBack>.onClickStartThumb(url, *objects)
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {

    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {

    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
        // A stop in fullscreen counts the same as an inline stop for the resume decision.
        isPauseByUser = true
    }

    override fun onComplete(url: String?, vararg objects: Any?) {

    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onPlayError(url: String?, vararg objects: Any?) {

    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {

    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {

    }
}
