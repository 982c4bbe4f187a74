// Stand-in for XPopup's entry point: XPopup.Builder collects popup options and hands them to a
// popup (asCustom / asAttachList / asLoading); fixLongClick clears a long-pressed view's pending touch.
package com.lxj.xpopup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.lxj.xpopup.animator.PopupAnimator
import com.lxj.xpopup.core.AttachListPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupCallback

object XPopup {

    /** Called from a long-press handler: drops the pressed state and the click that would follow. */
    fun fixLongClick(view: View) {
        view.isPressed = false
        view.cancelPendingInputEvents()
    }

    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun dismissOnBackPressed(value: Boolean) = apply { info.dismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun autoDismiss(value: Boolean) = apply { info.autoDismiss = value }
        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun shadowBgColor(value: Int) = apply { info.shadowBgColor = value }
        fun autoOpenSoftInput(value: Boolean) = apply { info.autoOpenSoftInput = value }
        fun autoFocusEditText(value: Boolean) = apply { info.autoFocusEditText = value }
        fun isDarkTheme(value: Boolean) = apply { info.isDarkTheme = value }
        fun isClickThrough(value: Boolean) = apply { info.isClickThrough = value }
        fun isTouchThrough(value: Boolean) = apply { info.isTouchThrough = value }
        fun keepScreenOn(value: Boolean) = apply { info.keepScreenOn = value }
        fun borderRadius(value: Float) = apply { info.borderRadius = value }
        fun animationDuration(value: Int) = apply { info.animationDuration = value }
        fun popupAnimation(value: PopupAnimation?) = apply { info.popupAnimation = value }
        fun customAnimator(value: PopupAnimator) = apply { info.customAnimator = value }
        fun offsetX(value: Int) = apply { info.offsetX = value }
        fun offsetY(value: Int) = apply { info.offsetY = value }
        fun isCenterHorizontal(value: Boolean) = apply { info.isCenterHorizontal = value }
        fun maxHeight(value: Int) = apply { info.maxHeight = value }
        fun atView(view: View) = apply { info.atView = view }
        fun popupPosition(value: PopupPosition?) = apply { info.popupPosition = value }
        fun notDismissWhenTouchInView(view: View) = apply { info.notDismissWhenTouchInView = view }
        fun setPopupCallback(value: XPopupCallback?) = apply { info.callback = value }

        /** Remembers where the view is touched, so an attach popup opens at that point. */
        @SuppressLint("ClickableViewAccessibility")
        fun watchView(view: View) = apply {
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) info.touchPoint = PointF(event.rawX, event.rawY)
                false
            }
        }

        // Window-decoration and drag options: the popup is a view inside the activity's own window,
        // so there is no separate status or navigation bar, blur or drag sheet for them to shape.
        fun isViewMode(value: Boolean) = this
        /**
         * The value passed to each of these builder options is discarded here, unlike XPopup,
         * which stores it in the popup's options; there, for example, hasBlurBg blurs what lies
         * behind the popup and enableDrag lets the user drag it.
         */
        fun hasStatusBarShadow(value: Boolean) = this
        fun hasStatusBar(value: Boolean) = this
        fun hasNavigationBar(value: Boolean) = this
        fun navigationBarColor(value: Int) = this
        fun isLightNavigationBar(value: Boolean) = this
        fun isLightStatusBar(value: Boolean) = this
        fun statusBarBgColor(value: Int) = this
        fun hasBlurBg(value: Boolean) = this
        fun enableDrag(value: Boolean) = this
        fun isThreeDrag(value: Boolean) = this
        fun isRequestFocus(value: Boolean) = this
        fun moveUpToKeyboard(value: Boolean) = this
        fun isCoverSoftInput(value: Boolean) = this
        fun positionByWindowCenter(value: Boolean) = this
        fun enableShowWhenAppBackground(value: Boolean) = this

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.apply { popupInfo = info }

        fun asAttachList(data: Array<String>, iconIds: IntArray?, listener: OnSelectListener): BasePopupView =
            asCustom(AttachListPopupView(context, data, iconIds, listener))

        fun asLoading(title: CharSequence? = null): BasePopupView = asCustom(LoadingPopupView(context, title))
    }
}
