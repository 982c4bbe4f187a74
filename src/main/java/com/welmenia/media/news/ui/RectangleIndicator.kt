/*
 * Draws one rounded bar for each carousel page, with the current page's bar drawn wider and in its
 * own colour. onMeasure and onDraw use the same widths and spacing from the externally assigned
 * indConfig, so the drawn row exactly fills the measured width. With no config, or with fewer than
 * two pages, neither method adds anything.
 */
package com.welmenia.media.news.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.BaseIndicator

class RectangleIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseIndicator(context, attrs, defStyleAttr) {

    var indConfig: IndicatorConfig? = null
        set(value) {
            field = value
            invalidate() // 触发重绘
        }

    private val rectF = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 确保 indConfig 已经附加到 indicator
        indConfig?.let { indConfig ->
            val indicatorSize = indConfig.indicatorSize
            if (indicatorSize > 1) {
                // Only one bar is the selected one, so n-1 bars use the normal width and n-1 gaps
                // separate n bars; for example, 3 pages with normal 10, space 5 and selected 20
                // give 20 + 10 + 20 = 50 px.
                val normalW: Float = indConfig.normalWidth * (indicatorSize - 1).toFloat()
                val spaceW: Float = indConfig.indicatorSpace * (indicatorSize - 1).toFloat()
                val selectedW = indConfig.selectedWidth.toFloat()
                val realW = normalW + spaceW + selectedW
                // The height comes from the config, whatever the parent's measure spec allows.
                setMeasuredDimension(realW.toInt(), indConfig.height)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 如果 indConfig 为空，则不绘制
        indConfig?.let { indConfig ->
            val indicatorSize = indConfig.indicatorSize
            if (indicatorSize > 1) {
                var left = 0f
                for (i in 0 until indicatorSize) {
                    mPaint.color =
                        (if (indConfig.currentPosition == i) indConfig.selectedColor else indConfig.normalColor)
                    val width =
                        (if (indConfig.currentPosition == i) indConfig.selectedWidth else indConfig.normalWidth).toFloat()
                    // The rectangle is set before left advances, so each bar starts where the
                    // previous bar plus one gap ended; the gap added after the last bar is never
                    // drawn on.
                    rectF[left, 0f, left + width] = indConfig.height.toFloat()
                    left += width + indConfig.indicatorSpace // 更新下一个矩形的左边位置
                    canvas.drawRoundRect(rectF, indConfig.radius.toFloat(), indConfig.radius.toFloat(), mPaint)
                }
            }
        }
    }
}
