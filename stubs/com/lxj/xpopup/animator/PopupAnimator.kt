// Stand-in for XPopup's PopupAnimator (custom show/dismiss animation of a popup's content).
package com.lxj.xpopup.animator

import android.view.View

abstract class PopupAnimator {
    lateinit var targetView: View
    var animationDuration = 0

    abstract fun initAnimator()
    abstract fun animateShow()
    abstract fun animateDismiss()
}
