/*
 * Collects shape settings in a Builder and turns them into one of three drawables: a
 * GradientDrawable, or a StateListDrawable keyed on the checked and selected states. Either one is
 * wrapped in an InsetDrawable when padding is set. Every state shape comes from the private shape
 * helper, which applies the shared corner, gradient and stroke settings and takes only the fill
 * and stroke colours per state. buildTextColor works separately, from the two text colours alone.
 * The outer class cannot be instantiated and only holds the Builder.
 */
package com.welmenia.media.background.drawable

import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.StateListDrawable

/** Builds shape drawables (corners, fill, stroke, gradient, checked states) in code. */
class DrawableCreator private constructor() {

    class Builder {
        private var radius = 0f
        /**
         * When set, radii replaces the single radius; the one-value setter clears it, so the last
         * corner setter called wins.
         */
        private var radii: FloatArray? = null
        private var solidColor: Int? = null
        private var checkedSolidColor: Int? = null
        private var uncheckedSolidColor: Int? = null
        private var strokeWidth = 0f
        private var strokeColor: Int? = null
        private var checkedStrokeColor: Int? = null
        private var uncheckedStrokeColor: Int? = null
        private var gradient: IntArray? = null
        private var gradientAngle = 0
        private var padding: Rect? = null
        private var checkedTextColor: Int? = null
        private var uncheckedTextColor: Int? = null

        fun setCornersRadius(radius: Float) = apply { this.radius = radius; radii = null }
        fun setCornersRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) = apply {
            // The array holds x and y radii clockwise from top-left, as GradientDrawable expects.
            // That is why bottomRight is placed before bottomLeft despite the parameter order.
            radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        }
        fun setSolidColor(color: Int) = apply { solidColor = color }
        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }
        fun setStrokeColor(color: Int) = apply { strokeColor = color }
        fun setGradientColor(startColor: Int, endColor: Int) = apply { gradient = intArrayOf(startColor, endColor) }
        fun setGradientAngle(angle: Int) = apply { gradientAngle = angle }

        fun setPadding(left: Float, top: Float, right: Float, bottom: Float) = apply {
            padding = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        }

        fun setCheckedSolidColor(checkedColor: Int, uncheckedColor: Int) = apply {
            checkedSolidColor = checkedColor
            uncheckedSolidColor = uncheckedColor
        }

        fun setCheckedStrokeColor(checkedColor: Int, uncheckedColor: Int) = apply {
            checkedStrokeColor = checkedColor
            uncheckedStrokeColor = uncheckedColor
        }

        private var checkedDrawable: Drawable? = null
        private var uncheckedDrawable: Drawable? = null
        fun setCheckedDrawable(drawable: Drawable) = apply { checkedDrawable = drawable }
        fun setUnCheckedDrawable(drawable: Drawable) = apply { uncheckedDrawable = drawable }

        fun setCheckedTextColor(color: Int) = apply { checkedTextColor = color }
        fun setUnCheckedTextColor(color: Int) = apply { uncheckedTextColor = color }

        private fun shape(fill: Int?, stroke: Int?) = GradientDrawable().apply {
            cornerRadius = radius
            radii?.let { cornerRadii = it }
            // A gradient overrides any fill, in every state. The let block yields Unit, not null,
            // so the fill branch after ?: runs only when no gradient is set.
            gradient?.let {
                colors = it
                // Angles are normalised to 0..359 and bucketed per 45 degrees, turning
                // counter-clockwise from left-to-right. For example, 90 gives BOTTOM_TOP, -90
                // becomes 270 and gives TOP_BOTTOM, and 100 falls into the 90 bucket.
                orientation = when (((gradientAngle % 360) + 360) % 360 / 45) {
                    1 -> GradientDrawable.Orientation.BL_TR
                    2 -> GradientDrawable.Orientation.BOTTOM_TOP
                    3 -> GradientDrawable.Orientation.BR_TL
                    4 -> GradientDrawable.Orientation.RIGHT_LEFT
                    5 -> GradientDrawable.Orientation.TR_BL
                    6 -> GradientDrawable.Orientation.TOP_BOTTOM
                    7 -> GradientDrawable.Orientation.TL_BR
                    else -> GradientDrawable.Orientation.LEFT_RIGHT
                }
            } ?: fill?.let { setColor(it) }
            // No stroke is drawn unless there is both a positive width and a colour. The width is
            // truncated to whole pixels but kept at least 1, so 0.5 becomes 1 and 2.7 becomes 2.
            if (strokeWidth > 0f && stroke != null) setStroke(strokeWidth.toInt().coerceAtLeast(1), stroke)
        }

        fun build(): Drawable {
            // Explicit drawables take precedence over per-state colours, which take precedence
            // over a single plain shape. If only one explicit drawable is set, the plain shape
            // fills the other state.
            val drawable: Drawable = if (checkedDrawable != null || uncheckedDrawable != null) {
                StateListDrawable().apply {
                    val checked = checkedDrawable ?: shape(solidColor, strokeColor)
                    addState(intArrayOf(android.R.attr.state_checked), checked)
                    addState(intArrayOf(android.R.attr.state_selected), checked)
                    // The empty state set matches any state, and StateListDrawable picks the first
                    // matching entry, so this fallback must be added last.
                    addState(intArrayOf(), uncheckedDrawable ?: shape(solidColor, strokeColor))
                }
            } else if (checkedSolidColor != null || checkedStrokeColor != null) {
                StateListDrawable().apply {
                    // A per-state colour left unset falls back to the plain solid or stroke
                    // colour.
                    val checked = shape(checkedSolidColor ?: solidColor, checkedStrokeColor ?: strokeColor)
                    addState(intArrayOf(android.R.attr.state_checked), checked)
                    addState(intArrayOf(android.R.attr.state_selected), checked)
                    addState(intArrayOf(), shape(uncheckedSolidColor ?: solidColor, uncheckedStrokeColor ?: strokeColor))
                }
            } else {
                shape(solidColor, strokeColor)
            }
            // Padding becomes whole-pixel insets around the finished drawable, with each float
            // truncated.
            return padding?.let { InsetDrawable(drawable, it.left, it.top, it.right, it.bottom) } ?: drawable
        }

        /** Text colours for the checked (or selected) and other states. */
        fun buildTextColor(): ColorStateList {
            // The checked colour falls back to the unchecked one and then to 0, and the other
            // colour falls back to the checked one. Setting only one text colour therefore gives
            // that colour in every state.
            val checked = checkedTextColor ?: uncheckedTextColor ?: 0
            val other = uncheckedTextColor ?: checked
            return ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(android.R.attr.state_selected), intArrayOf()),
                intArrayOf(checked, checked, other)
            )
        }
    }
}
