/*
 * Pairs a time value with its display text and a mutable selected flag.
 */
package com.welmenia.media.style.utils

data class TimeBean(
    val time: Int,
    val timeString: String,
    var selected: Boolean
)
