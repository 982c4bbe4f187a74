/*
 * Sets up JPush messaging at startup and tags the device with one fixed tag, passing the
 * application context to every call so no activity is retained.
 */
package com.welmenia.media.style.initialize

import android.content.Context
import cn.jiguang.api.JCoreInterface
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.utils.ChannelUtils

object PushSDK {
    private const val TAG = "PushSDK"
    private const val TAG_VALUE = "sctv_2.1"
    private val tags = setOf(TAG_VALUE)

    fun init(context: Context) {
        // Debug logging follows the app's own debuggable flag.
        JPushInterface.setDebugMode(AppUtils.isAppDebug())
        JPushInterface.init(context.applicationContext)
        JPushInterface.setChannel(context.applicationContext, ChannelUtils.getChannelName())
        JCoreInterface.setWakeEnable(context.applicationContext, false)
    }

    fun setTag(context: Context) {
        //设置标签
        JPushInterface.setTags(context.applicationContext, 1, JPushInterface.filterValidTags(tags))

    }


}
