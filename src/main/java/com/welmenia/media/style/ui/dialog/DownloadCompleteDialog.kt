/*
 * Shows a centered popup telling the user a download finished. `show` only forwards to `build`,
 * which configures the popup and hands it the file name, folder name and optional confirm
 * callback.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.lxj.xpopup.XPopup

object DownloadCompleteDialog {
    @JvmStatic
    fun show(
        context: Context,
        fileName: String,
        folderName: String,
        confirmClick: (() -> Unit)? = null
    ) {
        build(context, fileName, folderName, confirmClick)
    }

    /**
     * The popup cannot be dragged, can be dismissed by tapping outside it, and is destroyed on
     * dismiss, so each call to `show` creates a fresh view.
     */
    private fun build(
        context: Context,
        fileName: String,
        folderName: String,
        confirmClick: (() -> Unit)?
    ) {
        XPopup.Builder(context)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .asCustom(DownloadCompletePopupView(context, fileName, folderName, confirmClick = confirmClick))
            .show()
    }
}
