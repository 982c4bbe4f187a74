// Stand-in for the XPopup Kotlin wrapper's IPopupController: lets popup content close its popup.
package com.lxj.xpopup.kotlin

fun interface IPopupController {
    /** Closes the popup after [delay] milliseconds. */
    fun dismiss(delay: Long)
}
