/*
 * Initialises the mall SDK through the service from the router package, passing the application
 * context. A disabled service logs an error, and a missing one is skipped.
 */
package com.welmenia.media.style.initialize

import android.app.Application
import android.util.Log
import com.welmenia.media.router.youzanService

/**
 * 有赞商城 SDK 初始化：由路由中注册的服务实现完成，未注册或未启用时不做任何事。
 */
object YouZanSDK {
    private const val TAG = "YouZanSDK"

    fun init(application: Application) {
        val service = youzanService ?: return
        if (service.isEnable()) {
            service.initSdk(application.applicationContext)
        } else {
            Log.e(TAG, "未启用有赞商城")
        }
    }
}
