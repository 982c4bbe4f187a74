// Stand-in for XPopup's PositionPopupView: content at a fixed offset from the window's top-left
// (or centred horizontally).
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.lxj.xpopup.widget.PositionPopupContainer

open class PositionPopupView(context: Context) : BasePopupView(context) {
    protected val positionPopupContainer = PositionPopupContainer(context)

    override fun contentHost(): ViewGroup = positionPopupContainer
    override fun contentHostParams() =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)

    override fun placeContent(host: View) {
        host.x = (if (popupInfo.isCenterHorizontal) (width - host.measuredWidth) / 2f else 0f) + popupInfo.offsetX
        host.y = popupInfo.offsetY.toFloat()
    }
}
