/*
 * Byte multipliers for KB, MB and GB, each 1024 times the previous.
 */
package com.welmenia.media.utils

enum class SizeUnit constructor(val scale: Int) {
    KB(1024), MB(1024 * 1024), GB(1024 * 1024 * 1024)
}
