/*
 * Draws the current month as a grid of day numbers and tracks a tapped day. Calendar objects are
 * day marks keyed by their toString, and onDraw looks up each day with the same format. A marked
 * day gets a filled circle in its own colour, the selected day gets a circle in the selection
 * colour when clicks are enabled, and today gets a ring unless it is marked. onMeasure and
 * onTouchEvent use the same column offset and row height as onDraw, so the grid, its height and
 * hit testing line up.
 */
package com.welmenia.media.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.welmenia.media.extensions.dp2px
import java.util.Calendar as JavaCalendar

/** A day of the calendar, with an optional mark ([scheme], drawn in [schemeColor]). */
class Calendar {
    var year = 0
    var month = 0
    var day = 0
    var scheme: String? = null
    var schemeColor = 0

    /**
     * Zero-pads the year to four digits and the month and day to two, so month 3 and day 5 become
     * 03 and 05; month is 1-based, matching curMonth.
     */
    override fun toString(): String = "%04d%02d%02d".format(year, month, day)
}

/**
 * The days of one month in seven columns (Sunday first); marked days get a filled circle and
 * today a ring.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Read once at construction; the month shown and today's ring both come from this instant.
     */
    private val today = JavaCalendar.getInstance()
    val curYear: Int get() = today.get(JavaCalendar.YEAR)
    /**
     * java.util.Calendar months start at 0, hence the +1.
     */
    val curMonth: Int get() = today.get(JavaCalendar.MONTH) + 1
    val curDay: Int get() = today.get(JavaCalendar.DAY_OF_MONTH)

    private var schemes: Map<String, Calendar> = emptyMap()
    private var clickable = true
    /**
     * Starts on today, so today shows the selection circle until another day is tapped, as long as
     * clicks are enabled.
     */
    private var selectedDay = curDay
    private var selectedBgColor = Color.parseColor("#FF3D3D")
    private var selectedTextColor = Color.WHITE
    private var schemeBgColor = Color.parseColor("#FF3D3D")
    private var schemeTextColor = Color.WHITE
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER; textSize = dp2px(14f) }
    private val rowHeight = dp2px(44f)

    /**
     * While disabled, touches are ignored and the selection circle is not drawn.
     */
    fun enableClick(enable: Boolean) {
        clickable = enable
    }

    /** Shows only the current month; this view never leaves it. */
    fun setOnlyCurrentMode() {
        invalidate()
    }

    fun setSelectedColor(selectedThemeColor: Int, selectedTextColor: Int, selectedLunarTextColor: Int) {
        selectedBgColor = selectedThemeColor
        this.selectedTextColor = selectedTextColor
        invalidate()
    }

    fun setSchemeColor(schemeColor: Int, schemeTextColor: Int, schemeLunarTextColor: Int) {
        schemeBgColor = schemeColor
        // If the text colour equals the circle colour, the number would vanish, so white is used
        // instead.
        this.schemeTextColor = Color.WHITE.takeIf { schemeTextColor == schemeColor } ?: schemeTextColor
        invalidate()
    }

    /** The marked days, keyed by [Calendar.toString]. */
    fun setSchemeDate(map: Map<String, Calendar>?) {
        schemes = map.orEmpty()
        invalidate()
    }

    /**
     * DAY_OF_WEEK gives 1 for Sunday through 7 for Saturday, so day 1 lands in a column from 0 to
     * 6, Sunday first.
     */
    private fun firstColumn(): Int = JavaCalendar.getInstance().apply {
        set(curYear, curMonth - 1, 1)
    }.get(JavaCalendar.DAY_OF_WEEK) - 1

    private fun daysInMonth(): Int = today.getActualMaximum(JavaCalendar.DAY_OF_MONTH)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rows round up. A month starting on Saturday (column 6) with 31 days needs (6 + 31 + 6) /
        // 7 = 6 rows, and one starting on Sunday with 28 days needs 4. The height comes from the
        // row count; only the width follows the spec.
        val rows = (firstColumn() + daysInMonth() + 6) / 7
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (rows * rowHeight).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 7f
        val first = firstColumn()
        for (day in 1..daysInMonth()) {
            val index = first + day - 1
            // Day d sits at index first + d - 1. With first = 3, day 1 is in column 3 of row 0,
            // and day 5 is at index 7, column 0 of row 1.
            val cx = cell * (index % 7) + cell / 2
            val cy = rowHeight * (index / 7) + rowHeight / 2
            val mark = schemes["%04d%02d%02d".format(curYear, curMonth, day)]
            paint.style = Paint.Style.FILL
            // A mark wins over the selection. Each branch sets the circle colour, draws the
            // circle, then yields the text colour, which replaces the circle colour in
            // paint.color.
            paint.color = when {
                mark != null -> {
                    // A mark whose schemeColor is 0 falls back to the view's scheme colour.
                    paint.color = mark.schemeColor.takeIf { it != 0 } ?: schemeBgColor
                    canvas.drawCircle(cx, cy, rowHeight / 2.6f, paint)
                    schemeTextColor
                }
                clickable && day == selectedDay -> {
                    paint.color = selectedBgColor
                    canvas.drawCircle(cx, cy, rowHeight / 2.6f, paint)
                    selectedTextColor
                }
                else -> Color.parseColor("#E6000000")
            }
            canvas.drawText(day.toString(), cx, cy - (paint.descent() + paint.ascent()) / 2, paint)
            // The ring is drawn last, in stroke style over the text; the style is set back to fill
            // at the top of the next day.
            if (day == curDay && mark == null) {
                paint.style = Paint.Style.STROKE
                paint.color = schemeBgColor
                canvas.drawCircle(cx, cy, rowHeight / 2.6f, paint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false while clicks are disabled lets the touch go on to the parent.
        if (!clickable) return false
        if (event.action == MotionEvent.ACTION_UP) {
            val index = (event.y / rowHeight).toInt() * 7 + (event.x / (width / 7f)).toInt()
            // Taps on the blank cells before day 1 or after the last day give an out-of-range day
            // and change nothing, though performClick still runs. For example, with first = 3, a
            // tap in row 1, column 0 gives index 7 and day 5.
            val day = index - firstColumn() + 1
            if (day in 1..daysInMonth()) {
                selectedDay = day
                invalidate()
            }
            performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
