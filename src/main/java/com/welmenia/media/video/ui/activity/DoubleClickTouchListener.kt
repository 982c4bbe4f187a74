/*
 * Feeds raw touches on the controller to a gesture detector.
 */
package com.welmenia.media.video.ui.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

/** Hands every touch on the controller to the gesture detector and consumes it. */
internal class DoubleClickTouchListener(private val detector: GestureDetectorCompat) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Returning true keeps the following move and up events coming to this view, which the
        // detector needs in order to see taps and double taps.
        return true
    }
}
