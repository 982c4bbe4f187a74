/*
 * Helpers for resource text, light URL escaping, trimming, URL checks, ellipsis truncation, clock
 * formatting and a limited joining builder.
 */
package com.welmenia.media.extensions

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import kotlin.math.roundToInt

fun @receiver:StringRes Int.toText() = StringUtils.getString(this)

/**
 * Only spaces and plus signs are escaped; other reserved characters pass through unchanged.
 */
fun String.urlEncode(): String = this.replace(" ", "%20").replace("+", "%2B")

inline fun String.dropLastWhileCompat(predicate: (Char) -> Boolean): String {
    for (index in lastIndex downTo 0) {
        if (!predicate(get(index))) {
            return substring(0, index + 1)
        }
    }
    // Reached when every character matches the predicate, or the string is empty.
    return ""
}

fun String?.isUrl() = try {
    !this.isNullOrEmpty() && (startsWith("http") || startsWith("https"))
} catch (e: NullPointerException) {
    false
}

fun String?.substringEllipsizeEnd(length: Int) = when {
    this.isNullOrEmpty() -> this
    this.length > length -> "${substring(0, length)}…"
    else -> this
}

/**
 * Formats as [h:]mm:ss, with the hour shown only when nonzero and not padded; for example, 3725000
 * ms gives 1:02:05.
 */
fun Long.formatTimeString(): String {
    val hour = (this / (1000 * 60 * 60)).toInt()
    val minute = (this % (1000 * 60 * 60) / (1000 * 60)).toInt().let { it * 1.0F }.roundToInt().toLong()
    val second = (this % (1000 * 60) / 1000).toInt().let { it * 1.0F }.roundToInt().toLong()
    return StringBuilder().apply {
        if (hour > 0) append("$hour:")
        if (minute < 10) append("0")
        append("$minute:")
        if (second < 10) append("0")
        append(second)
    }.toString()
}

val emptyJson = "{}"

public fun <T> Iterable<T>.buildString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((index: Int, T) -> CharSequence)? = null
): String {
    val sb = StringBuilder()
    sb.append(prefix)
    var count = 0
    for (element in this) {
        // count is incremented before it is used, so transform receives 1-based indices and the
        // separator comes before each element after the first.
        if (++count > 1) sb.append(separator)
        if (limit < 0 || count <= limit) {
            if (transform != null) {
                sb.append(transform(count, element))
            } else {
                sb.append(element.toString())
            }
        } else break
    }
    // With limit 2 over four items, the loop breaks at count 3 after a separator has been
    // appended, so the output ends ", ...".
    if (limit >= 0 && count > limit) sb.append(truncated)
    sb.append(postfix)
    return sb.toString()
}
