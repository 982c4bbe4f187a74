// Stand-in for XPopup's AttachPopupView: content placed below (or above) the anchor view, or at
// the last touch point of the watched view.
package com.lxj.xpopup.core

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lxj.xpopup.enums.PopupPosition

open class AttachPopupView(context: Context) : BasePopupView(context) {
    protected val attachPopupContainer = FrameLayout(context)

    override fun contentHost(): ViewGroup = attachPopupContainer
    override fun contentHostParams() =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)

    override fun placeContent(host: View) {
        val info = popupInfo
        val origin = screenRect(this)
        val anchor = info.atView?.let { screenRect(it) }
            ?: info.touchPoint?.let { Rect(it.x.toInt(), it.y.toInt(), it.x.toInt(), it.y.toInt()) }
            ?: return
        anchor.offset(-origin.left, -origin.top)
        val w = host.measuredWidth
        val h = host.measuredHeight
        val x = (if (info.isCenterHorizontal) anchor.centerX() - w / 2 else anchor.left) + info.offsetX
        val below = when (info.popupPosition) {
            PopupPosition.Top -> false
            PopupPosition.Bottom -> true
            else -> anchor.bottom + h <= height || anchor.top < h
        }
        host.x = x.coerceIn(0, maxOf(0, width - w)).toFloat()
        host.y = (if (below) anchor.bottom + info.offsetY else anchor.top - h - info.offsetY).toFloat()
    }
}
