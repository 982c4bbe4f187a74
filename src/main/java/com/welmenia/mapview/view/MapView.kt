/*
 * Draws a fixed list of city tiles on a six-by-six grid, centered in the view and sized by a zoom
 * factor, and turns taps into selection events. Every zoom change goes through setScale, which
 * clamps, reports and redraws. onDraw and onTouchEvent both place tiles through cellOf, so what is
 * drawn and what is hit always agree. The selected city is held by name and shared by drawing and
 * touch handling.
 */
package com.welmenia.mapview.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * The province's cities as a tile map (one tile a city, laid out roughly by where they lie),
 * zoomable between [scaleMin] and [scaleMax]. Tapping a city selects it; tapping it again clears.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    interface OnCityClickListener {
        fun onSelected(name: String?)
        fun onCanceled()
    }

    var onCityClickListener: OnCityClickListener? = null
    var onMapScaleListener: ((Float) -> Unit)? = null
    var scaleMin = 1
    var scaleMax = 4

    private var scale = DEFAULT_SCALE
    private var selected: String? = null
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; color = Color.DKGRAY }
    private val cell = RectF()

    /**
     * Highlights by name only and never calls the listener; a name that is not in CITIES
     * highlights nothing.
     */
    fun setDefaultSelectedCity(name: String?) {
        selected = name
        invalidate()
    }

    fun resetMap() = setScale(DEFAULT_SCALE)

    fun enlargeScale() = setScale(scale + STEP)

    fun narrowScale() = setScale(scale - STEP)

    private fun setScale(value: Float) {
        // From the default 1.3, each 0.5 step up gives 1.8, 2.3, 2.8, 3.3 and 3.8, then 4.3, which
        // is clamped to scaleMax 4. One step down gives 0.8, which is clamped to scaleMin 1.
        scale = value.coerceIn(scaleMin.toFloat(), scaleMax.toFloat())
        // The listener gets the scale rounded to one decimal and is called on every step, even
        // when the clamp leaves the scale where it was.
        onMapScaleListener?.invoke(Math.round(scale * 10) / 10f)
        invalidate()
    }

    /**
     * At DEFAULT_SCALE a tile is one sixth of the shorter side, so the grid just fits. For
     * example, a 600x900 view gives min(100, 150) = 100 px at 1.3, and 100 x 2.3 / 1.3 ≈ 177 px at
     * 2.3.
     */
    private fun cellSize(): Float = min(width / COLUMNS.toFloat(), height / ROWS.toFloat()) * scale / DEFAULT_SCALE

    private fun cellOf(row: Int, column: Int): RectF {
        val size = cellSize()
        val left = (width - size * COLUMNS) / 2 + column * size
        val top = (height - size * ROWS) / 2 + row * size
        // The grid is centered, so once zoomed past the view it overflows both edges evenly, and
        // the 2 px inset leaves gaps between tiles. Every call rewrites and returns the one shared
        // RectF, so its value must be used before the next call.
        return cell.apply { set(left + 2, top + 2, left + size - 2, top + size - 2) }
    }

    override fun onDraw(canvas: Canvas) {
        // Text grows with the tile at a quarter of its size, but never drops below 10 px.
        text.textSize = max(10f, cellSize() / 4)
        CITIES.forEach { (name, row, column) ->
            val r = cellOf(row, column)
            fill.color = if (name == selected) Color.parseColor("#FF3D3D") else Color.parseColor("#E8EEF8")
            canvas.drawRoundRect(r, 8f, 8f, fill)
            text.color = if (name == selected) Color.WHITE else Color.DKGRAY
            // Ascent is negative, so subtracting half of descent + ascent lowers the baseline
            // until the glyphs sit centered on the tile.
            canvas.drawText(name, r.centerX(), r.centerY() - (text.descent() + text.ascent()) / 2, text)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // No two cities share a grid cell, so at most one tile can contain the point.
            val hit = CITIES.firstOrNull { (_, row, column) -> cellOf(row, column).contains(event.x, event.y) }?.first
            // A tap off every tile, or on the tile already selected, clears the selection and
            // calls onCanceled, even when nothing was selected.
            if (hit == null || hit == selected) {
                selected = null
                onCityClickListener?.onCanceled()
            } else {
                selected = hit
                onCityClickListener?.onSelected(hit)
            }
            invalidate()
            performClick()
        }
        // Returning true for every action, ACTION_DOWN included, keeps the gesture coming to this
        // view so that ACTION_UP arrives.
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private companion object {
        const val DEFAULT_SCALE = 1.3f
        const val STEP = 0.5f
        const val ROWS = 6
        const val COLUMNS = 6
        val CITIES = listOf(
            Triple("阿坝", 0, 1), Triple("广元", 0, 3), Triple("巴中", 0, 4), Triple("达州", 1, 5),
            Triple("甘孜", 1, 0), Triple("绵阳", 1, 2), Triple("南充", 1, 4), Triple("德阳", 2, 2),
            Triple("遂宁", 2, 3), Triple("广安", 2, 4), Triple("雅安", 3, 1), Triple("成都", 3, 2),
            Triple("资阳", 3, 3), Triple("内江", 3, 4), Triple("眉山", 4, 2), Triple("乐山", 4, 1),
            Triple("自贡", 4, 3), Triple("泸州", 4, 4), Triple("凉山", 5, 0), Triple("攀枝花", 5, 1),
            Triple("宜宾", 5, 3)
        )
    }
}
