// Stand-in for XPopup's CenterPopupView: content centred in the window.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Width stays uncapped here. XPopup's CenterPopupView caps it to part of the screen width when no
 * maxWidth is set.
 */
open class CenterPopupView(context: Context) : BasePopupView(context) {
    protected val centerPopupContainer = FrameLayout(context)

    override fun contentHost(): ViewGroup = centerPopupContainer
    override fun contentHostParams() =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
}
