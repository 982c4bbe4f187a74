// Stand-in for XPopup's PartShadowContainer (container of a part-shadow popup): a plain FrameLayout.
package com.lxj.xpopup.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PartShadowContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
