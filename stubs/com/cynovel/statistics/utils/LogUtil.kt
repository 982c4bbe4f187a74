// Stand-in for the statistics SDK's LogUtil: android.util.Log output, switched by InitConfig's log flag.
package com.cynovel.statistics.utils

import android.util.Log

object LogUtil {
    private const val TAG = "StatisticsSDK"
    var enable = false

    fun info(msg: String) { if (enable) Log.i(TAG, msg) }
    fun error(msg: String) { if (enable) Log.e(TAG, msg) }
    fun debugLog(msg: String, e: Throwable? = null) { if (enable) Log.d(TAG, msg, e) }
}
