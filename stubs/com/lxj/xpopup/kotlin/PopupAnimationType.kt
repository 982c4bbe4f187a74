// Stand-in for the XPopup Kotlin wrapper's PopupAnimationType and its mapping onto XPopup's
// PopupAnimation (null keeps the popup's own animation).
package com.lxj.xpopup.kotlin

import com.lxj.xpopup.enums.PopupAnimation

enum class PopupAnimationType(internal val animation: PopupAnimation) {
    NoAnimation(PopupAnimation.NoAnimation)
}

internal fun transformAnimationType(type: PopupAnimationType?): PopupAnimation? = type?.animation
