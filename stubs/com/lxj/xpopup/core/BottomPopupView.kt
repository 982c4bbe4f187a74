// Stand-in for XPopup's BottomPopupView: full-width content at the bottom of the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.lxj.xpopup.widget.SmartDragLayout

open class BottomPopupView(context: Context) : BasePopupView(context) {
    protected val bottomPopupContainer = SmartDragLayout(context)

    override fun contentHost(): ViewGroup = bottomPopupContainer
    override fun contentHostParams() =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
}
