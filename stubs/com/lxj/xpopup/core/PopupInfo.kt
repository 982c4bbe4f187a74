// Stand-in for XPopup's PopupInfo (the options an XPopup.Builder hands to its popup).
package com.lxj.xpopup.core

import android.graphics.PointF
import android.view.View
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.XPopupCallback

/**
 * Has no isMoveUpToKeyboard or maxWidth option, both of which XPopup's PopupInfo has.
 */
class PopupInfo {
    var isDestroyOnDismiss = false
    var dismissOnBackPressed = true
    var dismissOnTouchOutside = true
    var autoDismiss = true
    var hasShadowBg = true
    var shadowBgColor = 0
    var autoOpenSoftInput = false
    var autoFocusEditText = true
    var isDarkTheme = false
    var isClickThrough = false
    var isTouchThrough = false
    var keepScreenOn = false
    var borderRadius = 15f
    var animationDuration = -1
    var popupAnimation: PopupAnimation? = null
    var customAnimator: PopupAnimator? = null
    var offsetX = 0
    var offsetY = 0
    var isCenterHorizontal = false
    var maxHeight = 0
    var atView: View? = null
    var touchPoint: PointF? = null
    var popupPosition: PopupPosition? = null
    var notDismissWhenTouchInView: View? = null
    var callback: XPopupCallback? = null
}
