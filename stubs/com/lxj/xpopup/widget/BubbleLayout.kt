// Stand-in for XPopup's BubbleLayout: a FrameLayout drawn on a rounded bubble background.
package com.lxj.xpopup.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

open class BubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        // Draws a white rounded rectangle with no arrow, unlike XPopup's BubbleLayout, which
        // points an arrow at its anchor.
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            cornerRadius = 6 * resources.displayMetrics.density
        }
    }
}
