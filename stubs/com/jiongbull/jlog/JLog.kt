// Stand-in for JLog: logging through android.util.Log with the caller's class as tag.
package com.jiongbull.jlog

import android.util.Log

object JLog {
    private fun tag(): String =
        Throwable().stackTrace.firstOrNull { it.className != JLog::class.java.name }?.className?.substringAfterLast('.') ?: "JLog"

    @JvmStatic fun e(msg: String?) { Log.e(tag(), msg.toString()) }
}
