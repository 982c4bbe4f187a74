/*
 * Exposes the default share targets and an app id read from the manifest meta-data.
 */
package com.welmenia.media.style.share

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils

/** The share targets every share panel starts with. */
val shareCommonItems: List<SharePlatform>
    get() = getShareCommonItems()

object ShareUtils {
    /** WeChat open-platform app id, from the manifest meta-data. */
    val wechatAppId: String by lazy {
        // Read once on first access. A missing entry or any lookup failure yields an empty string,
        // never null.
        runCatching {
            val app = Utils.getApp()
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("WECHAT_APPID")?.toString()
        }.getOrNull().orEmpty()
    }
}
