/*
 * Two circular views: a ring chart that splits 360 degrees in proportion to each slice's value,
 * and a pie-shaped progress dial.
 */
package com.welmenia.media.widget.pieView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** One slice, as a share of the whole (0–1 or 0–100), drawn in [color]. */
data class PieModel(val percent: Float, val color: Int? = null)

/** A ring chart of slices drawn clockwise from the top, in the order given. */
class PieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Colours for slices without their own, reused in turn, so the fifth slice takes the first
     * colour.
     */
    private val palette = intArrayOf(Color.parseColor("#2BC48A"), Color.parseColor("#2F7CF6"), Color.parseColor("#FFB020"), Color.parseColor("#F23030"))
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()
    /**
     * Null from setData becomes an empty list, which draws nothing.
     */
    private var data: List<PieModel> = emptyList()

    fun setData(list: List<PieModel>?) {
        data = list.orEmpty()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Slices are shares of their sum, so values on a 0–1 scale and on a 0–100 scale both work;
        // 30, 20 and 50 sweep 108, 72 and 180 degrees.
        val total = data.sumOf { it.percent.toDouble() }.toFloat()
        // No data or a zero total draws nothing, which avoids a division by zero.
        if (total <= 0f) return
        // The ring's thickness is a sixth of the shorter side.
        val stroke = minOf(width, height) / 6f
        paint.strokeWidth = stroke
        // Inset by half the stroke, so the ring stays inside a square at the top-left corner.
        oval.set(stroke / 2, stroke / 2, minOf(width, height) - stroke / 2, minOf(width, height) - stroke / 2)
        // -90 degrees is the top, and arcs run clockwise from there.
        var start = -90f
        data.forEachIndexed { i, slice ->
            val sweep = 360f * slice.percent / total
            paint.color = slice.color ?: palette[i % palette.size]
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
    }
}

/** A small filled circle that grows clockwise with the download progress (0–100). */
class PieProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F7CF6") }
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 2f; color = Color.parseColor("#2F7CF6") }
    private val oval = RectF()
    /**
     * Percent, kept within 0..100.
     */
    private var progress = 0

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        // Inset 2 px so the 2 px outline is not cut off.
        oval.set(2f, 2f, size - 2f, size - 2f)
        canvas.drawOval(oval, ring)
        // Filled wedge from the top; a progress of 25 sweeps 90 degrees.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, true, paint)
    }
}
