/*
 * Wraps TimeUtils conversions between epoch milliseconds and formatted strings and turns failures
 * into fallbacks: null for formatting, -1 for parsing.
 */
package com.welmenia.media.extensions

import com.blankj.utilcode.util.TimeUtils
import java.text.DateFormat

/**
 * Exceptions thrown by TimeUtils are caught here and do not reach callers.
 */
fun Long.millis2String(format: DateFormat): String? {
    return try {
        TimeUtils.millis2String(this, format)
    } catch (e: Exception) {
        null
    }
}

fun Long.millis2String(pattern: String): String? {
    return try {
        TimeUtils.millis2String(this, pattern)
    } catch (e: Exception) {
        null
    }
}

fun String.string2Millis(pattern: String): Long {
    return try {
        TimeUtils.string2Millis(this, pattern)
    } catch (e: Exception) {
        -1
    }
}

fun String.string2Millis(format: DateFormat): Long {
    return try {
        TimeUtils.string2Millis(this, format)
    } catch (e: Exception) {
        -1
    }
}
