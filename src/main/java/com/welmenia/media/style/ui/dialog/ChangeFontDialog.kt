/*
 * Shows the font-size popup and passes the chosen size to action.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

/** 阅读字号设置弹窗，回调所选字号 */
object ChangeFontDialog {
    fun show(context: Context, action: (Int) -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(ChangeFontPopupView(context, action))
            .show()
    }
}
