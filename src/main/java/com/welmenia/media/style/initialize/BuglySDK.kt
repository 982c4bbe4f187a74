/*
 * Initialises the crash-reporting SDK through the service from the router package. A disabled
 * service only logs an error, and a missing one is skipped silently.
 */
package com.welmenia.media.style.initialize

import android.app.Application
import android.util.Log
import com.welmenia.media.router.buglyService

/**
 * 崩溃上报 SDK 初始化：由路由中注册的服务实现完成，未注册或未启用时不做任何事。
 */
object BuglySDK {
    private const val TAG = "BuglySDK"

    fun initialize(application: Application) {
        val service = buglyService ?: return
        if (service.isEnable()) {
            service.initSdk(application)
        } else {
            Log.e(TAG, "未启用崩溃上报")
        }
    }
}
