/*
 * Mutable settings read by UpdateAppUtils: force hides the cancel button and blocks back, and an
 * empty apkSaveName becomes "update".
 */
package com.welmenia.media.update.model

/**
 * 更新的行为配置。downloadBy：DOWNLOAD_BY_APP 应用内下载后安装，DOWNLOAD_BY_BROWSER 交给浏览器。
 */
data class UpdateConfig(
    var debug: Boolean = false,
    var force: Boolean = false,
    var checkWifi: Boolean = false,
    var showNotification: Boolean = true,
    var apkSaveName: String = "",
    var alwaysShowDownLoadDialog: Boolean = false,
    var downloadBy: Int = DOWNLOAD_BY_APP
) {
    companion object {
        /**
         * downloadBy is only compared with DOWNLOAD_BY_BROWSER, so any other value downloads
         * inside the app.
         */
        const val DOWNLOAD_BY_APP = 257
        const val DOWNLOAD_BY_BROWSER = 258
    }
}
