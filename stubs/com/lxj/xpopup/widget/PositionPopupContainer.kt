// Stand-in for XPopup's PositionPopupContainer (container of a position popup): a plain FrameLayout.
package com.lxj.xpopup.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PositionPopupContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
