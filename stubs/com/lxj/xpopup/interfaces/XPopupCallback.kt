// Stand-in for XPopup's XPopupCallback (popup lifecycle callbacks).
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

interface XPopupCallback {
    fun onCreated(popupView: BasePopupView)
    fun onShow(popupView: BasePopupView)
    fun onDismiss(popupView: BasePopupView)
    /** Returns true when it handled the back press itself. */
    fun onBackPressed(popupView: BasePopupView): Boolean
    fun onClickOutside(popupView: BasePopupView)
}
