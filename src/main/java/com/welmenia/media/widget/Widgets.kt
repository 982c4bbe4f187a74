/*
 * Custom views used across the app's screens. Each keeps its own paint and state. A setter redraws
 * through invalidate when it changes what is shown, and asks for a new layout only when the view's
 * size depends on the change. ConstraintRadioGroup wires itself to each RadioButton child as the
 * child is added. StatusViewScroller wraps one StatusView so that a long row of steps can scroll
 * sideways.
 */
package com.welmenia.media.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px
import kotlin.math.abs
import kotlin.math.hypot

/** A thin bar across the top of a web page that shows its load progress. */
class WebProgress @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Default bar colour until setColor replaces it.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#2F7CF6") }
    /**
     * Percent loaded, always kept within 0..100 by setWebProgress.
     */
    private var progress = 0

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setWebProgress(newProgress: Int) {
        // Clamping means 150 draws as a full bar and -5 as an empty one.
        progress = newProgress.coerceIn(0, 100)
        // Reaching 100 hides the bar (GONE, so it takes no space). Any lower value shows it again,
        // so a new page load can reuse the same bar.
        if (progress >= 100) hide() else if (visibility != VISIBLE) show()
        invalidate()
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact height from the layout wins; with wrap_content or no limit the bar is 2dp tall.
        // The width always takes the spec's size.
        val h = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else dp2px(2f).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h)
    }

    override fun onDraw(canvas: Canvas) {
        // The filled part scales with progress: a 1080 px wide bar at 40 fills 0..432 px.
        canvas.drawRect(0f, 0f, width * progress / 100f, height.toFloat(), paint)
    }
}

/** A horizontal list inside a vertical one: it keeps sideways drags to itself. */
class HorizontalInterceptRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Touch-down point that later moves are compared with.
     */
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Claims the gesture for this list from the start, so the parent cannot take the
                // first moves.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            // Keeps the parent out while the finger has travelled at least as far sideways as up
            // or down. A move of 30 px across and 10 down stays here; 5 across and 20 down hands
            // the drag to the vertical parent. Up, cancel and other actions release the parent.
            MotionEvent.ACTION_MOVE ->
                parent?.requestDisallowInterceptTouchEvent(abs(ev.x - startX) >= abs(ev.y - startY))
            else -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        // The list still handles every event itself; only the parent's right to intercept changes.
        return super.dispatchTouchEvent(ev)
    }
}

/** An on/off switch whose "on" colour follows the skin. */
class SwitchButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.switchStyle) :
    SwitchCompat(context, attrs, defStyleAttr) {

    /**
     * Colours only the track when on. The off track is a translucent black, and the thumb stays
     * white in both states.
     */
    fun setCheckedColor(color: Int) {
        // State lists match in order, so the checked set must come first; the empty set matches
        // everything else.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        trackTintList = android.content.res.ColorStateList(states, intArrayOf(color, Color.parseColor("#33000000")))
        thumbTintList = android.content.res.ColorStateList(states, intArrayOf(Color.WHITE, Color.WHITE))
    }
}

/** Holds a web page's full-screen video over the whole window. */
class ByFullscreenHolder(activity: Activity) : FrameLayout(activity) {
    init {
        setBackgroundColor(Color.BLACK)
        // Fills its parent, so the video covers the whole window once added over the content.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Consumes every touch so taps do not reach the page underneath.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = true
}

/** A layer that opens as a circle growing from its centre; [radiusAnimator] plays it. */
class RippleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reused for each frame's circle so no path is allocated per draw.
     */
    private val clip = Path()
    /**
     * Negative means no clip: the layer draws in full until an animator sets a radius.
     */
    private var radius = -1f

    /**
     * Each read builds a new animator, which is not stored, so callers must start the one they
     * got.
     */
    val radiusAnimator: ValueAnimator
        get() = ValueAnimator.ofFloat(0f, hypot(width.toDouble(), height.toDouble()).toFloat().coerceAtLeast(1f)).apply {
            duration = 300
            addUpdateListener {
                // The radius keeps its last value after the animation ends, so the clip stays in
                // place.
                radius = it.animatedValue as Float
                invalidate()
            }
        }

    override fun dispatchDraw(canvas: Canvas) {
        if (radius < 0f) return super.dispatchDraw(canvas)
        clip.reset()
        clip.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        // Saving and restoring confines the circular clip to the children; whatever is drawn after
        // this is not clipped.
        val save = canvas.save()
        canvas.clipPath(clip)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}

/** Radio buttons placed anywhere in a ConstraintLayout that still check only one at a time. */
class ConstraintRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: ConstraintRadioGroup, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    /**
     * True while other buttons are being unchecked, so their change callbacks are ignored.
     */
    private var updating = false

    /**
     * NO_ID until a button is checked, whether in XML at add time, by the user or by check.
     */
    var checkedId: Int = View.NO_ID
        private set

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    fun check(id: Int) {
        // Looks the id up among descendants. An unknown id does nothing, and checking an already
        // checked button fires no change.
        findViewById<RadioButton>(id)?.isChecked = true
    }

    /**
     * Wires each RadioButton as it is added, so buttons inflated from XML and buttons added later
     * in code both join the group; other children are ignored.
     */
    override fun onViewAdded(view: View) {
        super.onViewAdded(view)
        if (view is RadioButton) {
            // A button checked in XML becomes the initial selection without calling the listener.
            if (view.isChecked) checkedId = view.id
            view.setOnCheckedChangeListener { button, isChecked -> onButtonChecked(button, isChecked) }
        }
    }

    private fun onButtonChecked(button: CompoundButton, isChecked: Boolean) {
        // Unchecks never change the selection; only a button turning on does.
        if (updating || !isChecked) return
        updating = true
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Clears every other RadioButton child so exactly one stays checked.
            if (child is RadioButton && child !== button) child.isChecked = false
        }
        updating = false
        checkedId = button.id
        // The listener hears only after the others are cleared and checkedId is current.
        listener?.onCheckedChanged(this, checkedId)
    }
}

/** A row of steps: a dot per step joined by a line, a title above and a note below each. */
class StatusView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Text is centred on each step's x, so titles and notes line up with their dots.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = dp2px(11f); textAlign = Paint.Align.CENTER }
    /**
     * Each step takes 80dp of width, and its dot sits at the middle.
     */
    private val stepWidth = dp2px(80f)

    var stepCount = 0
        set(value) {
            field = value
            // The measured width depends on the step count, so this needs a new layout, not just a
            // redraw.
            requestLayout()
        }
    var lineColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }
    /**
     * The text colours take effect only at the next redraw; setting them does not invalidate.
     */
    var textColorStatus = Color.GRAY
    var textColorStatusTop = Color.DKGRAY
    /**
     * Notes below each dot, by step index; a note may hold several lines split on newline.
     */
    var statusList: List<String> = emptyList()
        set(value) {
            field = value
            invalidate()
        }
    var statusListTop: List<String> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the steps' total or the offered width, whichever is larger. For example, 5
        // steps at density 2 give 800 px, widened to 1080 when 1080 is offered. Height is always
        // 72dp.
        setMeasuredDimension((stepWidth * stepCount).toInt().coerceAtLeast(MeasureSpec.getSize(widthMeasureSpec)), dp2px(72f).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        for (i in 0 until stepCount) {
            // Centre of step i: with 80dp steps, step 0 sits at 40dp and step 1 at 120dp.
            val x = stepWidth * i + stepWidth / 2
            paint.color = lineColor
            // A 2 px line runs from this dot to the next; the last step has none.
            if (i < stepCount - 1) canvas.drawRect(x, y - 1, x + stepWidth, y + 1, paint)
            canvas.drawCircle(x, y, dp2px(4f), paint)
            paint.color = textColorStatusTop
            // Missing entries are skipped, so the lists may be shorter than stepCount.
            statusListTop.getOrNull(i)?.let { canvas.drawText(it, x, y - dp2px(12f), paint) }
            paint.color = textColorStatus
            // Each note line sits 20dp below the centre, plus 1.2 text sizes for each earlier
            // line.
            statusList.getOrNull(i)?.split("\n")?.forEachIndexed { line, text ->
                canvas.drawText(text, x, y + dp2px(20f) + line * paint.textSize * 1.2f, paint)
            }
        }
    }
}

/** Scrolls a [StatusView] sideways when its steps do not fit. */
class StatusViewScroller @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Public so callers set the steps and texts on it directly.
     */
    val statusView = StatusView(context)

    init {
        isHorizontalScrollBarEnabled = false
        // Wrap content lets the row grow past the scroller's width, which is what makes it scroll.
        addView(statusView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
