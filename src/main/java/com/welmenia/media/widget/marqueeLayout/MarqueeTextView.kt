/*
 * Draws one line of text at a horizontal offset dx and scrolls it by animating that offset. The
 * property setters update the shared TextPaint or the text and then call invalidate, so onDraw
 * redraws after each change. Calling start runs a linear ValueAnimator from 0 to x. Its listener
 * turns each value into a negative dx, which moves the text left by up to x pixels. When
 * needBreakText is set, onDraw cuts text that is wider than the view and adds an ellipsis before
 * drawing.
 */
package com.welmenia.media.widget.marqueeLayout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {
    private val paint = TextPaint()
    private val animator = ValueAnimator()
    private val rect = Rect()
    /**
     * Draw position in pixels. It is zero, or negative while the animator runs.
     */
    private var dx = 0

    private var tag: String? = null

    /**
     * The JvmName renames stop these private setters from clashing on the JVM with the public
     * setText, setTextColor and setTextSize functions, which have the same signatures.
     */
    @set:JvmName("applyText")
    private var text: String? = ""
        set(value) {
            field = value
            invalidate()
        }

    @set:JvmName("applyTextColor")
    private var textColor = Color.BLACK
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    @set:JvmName("applyTextSize")
    private var textSize = 16f
        set(value) {
            field = value
            // The size is taken in sp and converted to pixels with the display metrics, so 16
            // becomes 32 px where the scale factor is 2.
            paint.textSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP,
                    value,
                    resources.displayMetrics
                )
            invalidate()
        }

    private var needBreakText = false

    init {
        paint.isAntiAlias = true
        paint.isDither = true
        paint.textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSize,
                resources.displayMetrics
            )
        paint.color = textColor
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            // The animator is filled by setIntValues, so its values are Int. Negating them shifts
            // the text further left as the value grows.
            dx = -(it.animatedValue as Int)
            invalidate()
        }
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

    /**
     * Returns only the String stored by setTag(String?), not a value given to the inherited
     * setTag(Object).
     */
    override fun getTag(): String? = tag

    fun setTextColor(@ColorInt color: Int) {
        textColor = color
    }

    fun setTypeface(typeface: Typeface?) {
        paint.typeface = typeface
        invalidate()
    }

    fun setTextSize(size: Float) {
        textSize = size
    }

    fun setText(str: String) {
        text = str
    }

    /**
     * x is the total leftward shift in pixels, reached after duration milliseconds.
     */
    fun start(x: Int, duration: Long) {
        animator.duration = duration
        animator.setIntValues(0, x)
        animator.start()
    }

    fun needBreakText(need: Boolean) {
        needBreakText = need
    }

    fun reset(){
        dx = 0
    }

    fun textWidth(): Int {
        return paint.measureText(text?: "").toInt()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        text?.let { text ->

            val measureText = try {
                if(textWidth() > width && needBreakText) {
                    // Keeps as many characters as fit in the width minus the ellipsis width. With
                    // a width of 200 and an ellipsis of 20 px, it keeps the characters that fill
                    // up to 180 px.
                    val breakCount = paint.breakText(text.toCharArray(), 0, text.length, width - paint.measureText("..."), null)
                    "${text.substring(0, breakCount)}..."
                } else {
                    text
                }
            } catch (e: Exception) {
                e.printStackTrace()
                text
            }

            paint.getTextBounds(text, 0, text.length, rect)


            val fontMetrics: Paint.FontMetrics = paint.fontMetrics
            // Baseline that centers the text vertically
            val baseline = (height - fontMetrics.bottom - fontMetrics.top) / 2
            // With height 100, top -30 and bottom 8, the baseline is (100 - 8 + 30) / 2 = 61.
            canvas.drawText(measureText, dx.toFloat(), baseline, paint)
        }
    }
}
