/*
 * Shows the complaint mailbox popup for the given text.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

/** 投诉邮箱弹窗（可复制） */
object CopyMailBoxDialog {
    fun show(context: Context, data: String) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(CopyMailBoxPopupView(context, data))
            .show()
    }
}
