/*
 * Starts the mini-program SDK through an optional routed service and logs its result or that it is
 * disabled, returning silently when no service exists.
 */
package com.welmenia.media.style.initialize

import android.content.Context
import android.util.Log
import com.welmenia.media.router.uniappService

object UniAppSDK {
    private const val TAG = "UniAppSDK"

    fun init(context: Context) {

        val service = uniappService ?: return
        if (service.isEnable()) {
            service.initSdk(context) {
                Log.e(TAG, "小程序SDK初始化 ---- $it")
            }
        }else{
            Log.e(TAG, "未启用小程序")
        }
    }
}
