/*
 * Passes an upgrade description to the update library. When the model reports a new version, it
 * builds the download and dialog settings and starts the update flow; otherwise it does nothing.
 * updateApk only delegates to the private method.
 */
package com.welmenia.media.style.utils

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.update.extension.getAppName
import com.welmenia.media.update.listener.OnInitUiListener
import com.welmenia.media.update.model.UiConfig
import com.welmenia.media.update.model.UpdateConfig
import com.welmenia.media.update.update.UpdateAppUtils
import com.welmenia.media.utils.PathUtils

object UpgradeCompat {

    fun updateApk(activity: FragmentActivity, upgradeInfo: UpgradeModel) {
        internalUpdateApk(activity, upgradeInfo)
    }


    private fun internalUpdateApk(activity: FragmentActivity, upgradeInfo: UpgradeModel) {
        if (upgradeInfo.isHasUpdate()) {
            // The model's URL goes through PathUtils before it is used as the download address.
            val apkUrl = PathUtils.absolutePath(upgradeInfo.apkUrl)
            val config = UpdateConfig().apply {
                // Whether the update is forced comes from the model. Wi-Fi checking and the
                // notification are turned off, and the download dialog is always shown.
                force = upgradeInfo.isForcedUpgrade()
                debug = true
                checkWifi = false
                showNotification = false
                // Dots in the version become underscores, so version 1.2.3 saves as the app name
                // followed by _1_2_3.
                apkSaveName = "${activity.getAppName()}_${upgradeInfo.version?.replace(".", "_")}"
                alwaysShowDownLoadDialog = true
                downloadBy = 257
            }

            // The update dialog uses the app's own dialog_upgrade_layout.
            val uiConfig = UiConfig("CUSTOM", R.layout.dialog_upgrade_layout)
            // The title is the localized new-version text followed by V and the version; a null
            // content becomes an empty body.
            UpdateAppUtils.getInstance()
                .apkUrl(apkUrl)
                .updateTitle(toText(R.string.txt_new_vision) + "V${upgradeInfo.version}")
                .updateContent(upgradeInfo.content ?: "")
                .updateConfig(config)
                .uiConfig(uiConfig)
                .setOnInitUiListener(object : OnInitUiListener {
                    override fun onInitUpdateUi(view: View?, updateConfig: UpdateConfig, uiConfig: UiConfig) {
                    }
                })
                .update()
        }
    }
}
