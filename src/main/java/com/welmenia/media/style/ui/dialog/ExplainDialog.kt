/*
 * Explains a previously refused permission, and on confirm opens the app's system settings page.
 */
package com.welmenia.media.style.ui.dialog

import android.content.Context
import com.blankj.utilcode.util.PermissionUtils
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toText

/**
 * 权限曾被拒绝后的说明弹窗：说明用途，确认后前往应用设置开启。
 */
object ExplainDialog {
    /**
     * The title and content string resources are joined with a newline into a single message.
     */
    private fun show(context: Context, title: Int, content: Int) {
        DialogManager.showMessageDialog(
            context,
            "${title.toText()}\n${content.toText()}",
            positiveAction = { PermissionUtils.launchAppDetailsSettings() }
        )
    }

    fun showExplainStorage(context: Context) =
        show(context, R.string.txt_permission_top_storage, R.string.txt_permission_top_storage_content)

    fun showExplainCamera(context: Context) =
        show(context, R.string.txt_permission_top_camera, R.string.txt_permission_top_camera_content)

    fun showExplainLocation(context: Context) =
        show(context, R.string.txt_permission_top_location, R.string.txt_permission_top_location_content)
}
