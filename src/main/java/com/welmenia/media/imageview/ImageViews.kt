package com.welmenia.media.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.extensions.dp2px

/**
 * An image view whose height follows its width at a ratio: [ratioType] 1 is 16:9, 2 is 3:4,
 * 3 is 4:3, 4 is 1:1, 9 is 9:16, 0 lets the layout decide; [setRatio] sets any other ratio.
 */
open class RatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var ratioWidth = 0f
    private var ratioHeight = 0f

    var ratioType: Int = 0
        set(value) {
            field = value
            when (value) {
                1 -> setRatioInternal(16f, 9f)
                2 -> setRatioInternal(3f, 4f)
                3 -> setRatioInternal(4f, 3f)
                4 -> setRatioInternal(1f, 1f)
                9 -> setRatioInternal(9f, 16f)
                else -> setRatioInternal(0f, 0f)
            }
        }

    @JvmName("applyRatioType")
    fun setRatioType(type: Int) {
        ratioType = type
    }

    fun setRatio(width: Float, height: Float) {
        setRatioInternal(width, height)
    }

    private fun setRatioInternal(width: Float, height: Float) {
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratioWidth > 0f && ratioHeight > 0f && measuredWidth > 0) {
            setMeasuredDimension(measuredWidth, (measuredWidth * ratioHeight / ratioWidth).toInt())
        }
    }
}

/** A [RatioImageView] whose corners are rounded by [cornerRadius] (px). */
open class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RatioImageView(context, attrs, defStyleAttr) {

    private val clip = Path()
    private val bounds = RectF()

    var cornerRadius: Float = dp2px(4f)
        set(value) {
            field = value
            invalidate()
        }

    override fun draw(canvas: Canvas) {
        if (cornerRadius <= 0f) return super.draw(canvas)
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clip.reset()
        clip.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}

/** Rounded corners with a border drawn inside the edge. */
class RoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RoundCornerImageView(context, attrs, defStyleAttr) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }
    private val rect = RectF()

    fun setBorderWidth(width: Int) {
        borderPaint.strokeWidth = width.toFloat()
        invalidate()
    }

    fun setBorderColor(@ColorInt color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderPaint.strokeWidth > 0f) {
            val half = borderPaint.strokeWidth / 2
            rect.set(half, half, width - half, height - half)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint)
        }
    }
}

/** An image view clipped to the largest circle that fits it. */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()

    override fun draw(canvas: Canvas) {
        clip.reset()
        clip.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }
}
