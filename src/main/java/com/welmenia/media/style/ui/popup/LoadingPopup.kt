/*
 * Keeps at most one global loading popup, which neither a touch outside nor the back key can
 * close.
 */
package com.welmenia.media.style.ui.popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/** 全局加载框：同一时间只显示一个 */
object LoadingPopup {
    private var popupView: BasePopupView? = null

    fun show(context: Context, message: String? = null) {
        // Closes any earlier popup first, so its reference is not lost.
        dismiss()
        popupView = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .isDestroyOnDismiss(true)
            .asLoading(message)
            .show()
    }

    fun dismiss() {
        popupView?.dismiss()
        popupView = null
    }
}
