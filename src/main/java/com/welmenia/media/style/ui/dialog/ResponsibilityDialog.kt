/*
 * Shows the disclaimer popup with a title and content.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

/** 免责/说明内容弹窗 */
object ResponsibilityDialog {
    fun show(context: Context?, content: String?, title: String?) {
        // A null context shows nothing.
        context ?: return
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(ResponsibilityPopup(context, title, content))
            .show()
    }
}
