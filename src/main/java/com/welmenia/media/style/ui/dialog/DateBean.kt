/*
 * Holds one date string and whether it is currently selected.
 */
package com.welmenia.media.style.ui.dialog

data class DateBean(
    val date: String,
    var selected: Boolean
)
