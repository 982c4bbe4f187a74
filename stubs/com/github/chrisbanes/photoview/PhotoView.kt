// Stand-in for chrisbanes' PhotoView: an ImageView that zooms by pinch and pans while zoomed.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var zoomable = true
    private var scale = 1f
    private var lastX = 0f
    private var lastY = 0f
    private val zoom = Matrix()
    /**
     * Only pinch zoom and one-finger panning are handled. Unlike PhotoView, this stub has no
     * double-tap zoom or fling, and panning is not held to the image edges.
     */
    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val target = (scale * detector.scaleFactor).coerceIn(1f, 3f)
            zoom.postScale(target / scale, target / scale, detector.focusX, detector.focusY)
            scale = target
            apply()
            return true
        }
    })

    fun setZoomable(zoomable: Boolean) {
        this.zoomable = zoomable
        if (!zoomable) {
            scale = 1f
            zoom.reset()
            apply()
        }
    }

    private fun apply() {
        if (scale <= 1f) zoom.reset()
        animationMatrix = if (scale <= 1f) null else Matrix(zoom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!zoomable) return super.onTouchEvent(event)
        detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_MOVE && scale > 1f && !detector.isInProgress) {
            zoom.postTranslate(event.x - lastX, event.y - lastY)
            apply()
        }
        lastX = event.x
        lastY = event.y
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        return true
    }
}
