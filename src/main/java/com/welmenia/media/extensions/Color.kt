/*
 * Converts colors: applies alpha, resolves color resources, and parses hex strings.
 */
package com.welmenia.media.extensions

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ColorUtils

fun Int.applyAlpha(alpha: Float): Int {
    return ColorUtils.setAlphaComponent(this, alpha)
}

fun Int.toColorInt(): Int {
    return ContextCompat.getColor(applicationContext(), this)
}

fun String?.toStringColorInt(): Int? {
    val color = this ?: return null
    // Adds the '#' that Color.parseColor needs, so "ff0000" becomes "#ff0000"; an empty string or
    // an unparsable value gives null instead of throwing.
    val hexString = if (color.isEmpty()) return null else if (color[0] == '#') {
        color
    } else "#$color"

    return kotlin.runCatching {
        Color.parseColor(hexString)
    }.getOrElse { null }
}
