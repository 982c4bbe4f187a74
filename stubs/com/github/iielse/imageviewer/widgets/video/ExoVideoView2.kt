// Stand-in for iielse ImageViewer's ExoVideoView2: an ExoVideoView that follows a vertical drag, reports how far
// it is dragged (0..1), and on letting go either springs back (restore) or asks to be closed (release).
package com.github.iielse.imageviewer.widgets.video

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

open class ExoVideoView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ExoVideoView(context, attrs) {

    interface Listener {
        fun onDrag(video: ExoVideoView2, percentage: Float)
        fun onRestore(video: ExoVideoView2, percentage: Float)
        fun onRelease(video: ExoVideoView2)
    }

    private val listeners = mutableListOf<Listener>()
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var dragging = false

    fun addListener(listener: Listener) {
        listeners += listener
    }

    private fun percentage() = if (height == 0) 0f else (abs(translationY) / height).coerceAtMost(1f)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - downY
                if (!dragging && abs(dy) > slop) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (dragging) {
                    translationY = dy
                    listeners.forEach { it.onDrag(this, percentage()) }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                val done = percentage()
                if (done > RELEASE_AT) {
                    listeners.toList().forEach { it.onRelease(this) }
                } else {
                    animate().translationY(0f).setDuration(200).start()
                    listeners.forEach { it.onRestore(this, done) }
                }
                dragging = false
            } else if (event.actionMasked == MotionEvent.ACTION_UP) {
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val RELEASE_AT = 0.15f
    }
}
