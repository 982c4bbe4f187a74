// Stand-in for XPopup's SmartDragLayout (container of a bottom popup): a plain FrameLayout.
package com.lxj.xpopup.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A plain FrameLayout, so this stub has no drag or fling to close the popup, unlike XPopup's
 * SmartDragLayout, which follows the finger.
 */
open class SmartDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
