/*
 * Turns confirmed gestures on the video controller into actions on the activity's binding.
 */
package com.welmenia.media.video.ui.activity

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * On the controller overlay: a double tap likes (as pressing the like button), a single tap toggles playback.
 */
internal class DoubleClickGestureListener(
    private val controller: View,
    private val activity: VideoDetailTikTokActivity,
    private val host: VideoDetailTikTokActivity
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // The like fires only while the controller is on screen.
        if (controller.isShown) host.binding.llLike.performClick()
        return super.onDoubleTap(e)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // Playback is not toggled once the activity is finishing; both handlers return the base
        // result, which is false.
        if (!activity.isFinishing) host.binding.videoPlayer.togglePlay()
        return super.onSingleTapConfirmed(e)
    }
}
