// Stand-in for loper7's CardDatePickerDialog: a bottom sheet with one wheel per shown date field (0 year, 1 month,
// 2 day, 3 hour, 4 minute), bounded by the max time, that hands the chosen millis to the choose callback.
package com.loper7.date_time_picker.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CardDatePickerDialog private constructor(context: Context, private val b: Builder) : BottomSheetDialog(context) {
    private val calendar = Calendar.getInstance().apply { timeInMillis = minOf(b.defaultTime, b.maxTime) }
    private val fields = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)
    private val labels = listOf("年", "月", "日", "时", "分")
    private val pickers = HashMap<Int, NumberPicker>()
    private val focusInfo = TextView(context)

    init {
        val dp = context.resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding((16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt(), (16 * dp).toInt())
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                if (b.backgroundModel != 2) cornerRadii = FloatArray(8) { if (it < 4) 12 * dp else 0f }
            }
        }
        if (b.title.isNotEmpty()) root.addView(TextView(context).apply { text = b.title; gravity = Gravity.CENTER; textSize = 16f })
        if (b.showFocusDateInfo) root.addView(focusInfo.apply { gravity = Gravity.CENTER; setTextColor(b.themeColor) })
        val wheels = LinearLayout(context).apply { gravity = Gravity.CENTER }
        // Only types 0 to 4 get a wheel, so a seconds type is dropped in this stub, unlike the
        // loper7 picker, which can also show a seconds wheel.
        for (type in b.displayType.filter { it in fields.indices }) {
            wheels.addView(NumberPicker(context).apply {
                wrapSelectorWheel = b.wrapSelectorWheel
                setOnValueChangedListener { _, _, value -> set(type, value) }
                pickers[type] = this
            })
            if (b.showDateLabel) wheels.addView(TextView(context).apply { text = labels[type] })
        }
        root.addView(wheels)
        val buttons = LinearLayout(context)
        b.cancelText?.let { text -> buttons.addView(button(text) { b.onCancel?.invoke(); dismiss() }) }
        if (b.showBackNow) buttons.addView(button("回到今天") { calendar.timeInMillis = minOf(System.currentTimeMillis(), b.maxTime); refresh() })
        b.chooseText?.let { text -> buttons.addView(button(text) { b.onChoose?.invoke(calendar.timeInMillis); dismiss() }) }
        root.addView(buttons)
        setContentView(root)
        setCanceledOnTouchOutside(b.touchHideable)
        refresh()
    }

    private fun button(text: String, click: () -> Unit) = Button(context).apply {
        this.text = text
        setTextColor(b.themeColor)
        setBackgroundColor(Color.TRANSPARENT)
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        setOnClickListener { click() }
    }

    private fun set(type: Int, value: Int) {
        val field = fields[type]
        if (field == Calendar.MONTH) {
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, value - 1)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            calendar.set(field, value)
        }
        if (calendar.timeInMillis > b.maxTime) calendar.timeInMillis = b.maxTime
        refresh()
    }

    private fun refresh() {
        val max = Calendar.getInstance().apply { timeInMillis = b.maxTime }
        fun sameUpTo(type: Int) = (0 until type).all { calendar.get(fields[it]) == max.get(fields[it]) }
        for ((type, picker) in pickers) {
            val field = fields[type]
            val offset = if (field == Calendar.MONTH) 1 else 0
            val low = if (field == Calendar.YEAR) max.get(Calendar.YEAR) - 100 else calendar.getActualMinimum(field) + offset
            val high = if (sameUpTo(type)) max.get(field) + offset else calendar.getActualMaximum(field) + offset
            picker.minValue = low
            picker.maxValue = high
            picker.value = calendar.get(field) + offset
        }
        focusInfo.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
    }

    class Builder internal constructor(private val context: Context) {
        internal var title = ""
        internal var displayType: List<Int> = listOf(0, 1, 2, 3, 4)
        internal var backgroundModel = 0
        internal var showBackNow = true
        internal var defaultTime = System.currentTimeMillis()
        internal var maxTime = NO_LIMIT
        internal var touchHideable = true
        internal var wrapSelectorWheel = true
        internal var themeColor = Color.BLACK
        internal var showDateLabel = true
        internal var showFocusDateInfo = true
        internal var chooseText: String? = null
        internal var onChoose: ((Long) -> Unit)? = null
        internal var cancelText: String? = null
        internal var onCancel: (() -> Unit)? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setDisplayType(types: MutableList<Int>) = apply { displayType = types.toList() }
        /** 2 draws a plain sheet; any other model rounds its top corners. */
        fun setBackGroundModel(model: Int) = apply { backgroundModel = model }
        fun showBackNow(show: Boolean) = apply { showBackNow = show }
        fun setDefaultTime(millis: Long) = apply { defaultTime = millis }
        fun setMaxTime(millis: Long) = apply { maxTime = if (millis > 0) millis else NO_LIMIT }
        fun setTouchHideable(hideable: Boolean) = apply { touchHideable = hideable }
        /** Wheels are always shown as numbers. */
        fun setChooseDateModel(model: Int) = this
        fun setWrapSelectorWheel(wrap: Boolean) = apply { wrapSelectorWheel = wrap }
        fun setThemeColor(color: Int) = apply { themeColor = color }
        fun showDateLabel(show: Boolean) = apply { showDateLabel = show }
        fun showFocusDateInfo(show: Boolean) = apply { showFocusDateInfo = show }
        fun setOnChoose(text: String, listener: (Long) -> Unit) = apply { chooseText = text; onChoose = listener }
        fun setOnCancel(text: String, listener: () -> Unit) = apply { cancelText = text; onCancel = listener }
        fun build() = CardDatePickerDialog(context, this)
    }

    companion object {
        /** 2100-01-01: the latest time the wheels offer when no max time is set. */
        private const val NO_LIMIT = 4102444800000L

        @JvmStatic
        fun builder(context: Context) = Builder(context)
    }
}
