// Stand-in for XPopup's LoadingView: a spinner of fading strokes that turns while visible.
package com.lxj.xpopup.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        strokeCap = Paint.Cap.ROUND
    }
    private var step = 0

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f
        if (r <= 0f) return
        paint.strokeWidth = r / 5
        canvas.save()
        canvas.translate(width / 2f, height / 2f)
        for (i in 0 until STROKES) {
            paint.alpha = 255 * ((i + STROKES - step) % STROKES + 1) / STROKES
            canvas.drawLine(0f, -r / 2, 0f, -r + paint.strokeWidth, paint)
            canvas.rotate(360f / STROKES)
        }
        canvas.restore()
        if (isShown) {
            step = (step + 1) % STROKES
            postInvalidateDelayed(80)
        }
    }

    private companion object {
        const val STROKES = 12
    }
}
