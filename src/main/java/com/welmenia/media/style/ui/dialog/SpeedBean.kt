/*
 * Holds a playback speed value and whether it is currently selected.
 */
package com.welmenia.media.style.ui.dialog

data class SpeedBean(val speed: Float, var isSelected: Boolean)
