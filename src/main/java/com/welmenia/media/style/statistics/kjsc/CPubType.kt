/*
 * Turns publish type 1, 2 or 3 into its label constant, and any other value into an empty string.
 */
package com.welmenia.media.style.statistics.kjsc

object CPubType {
    private const val APPLY = "问政"
    private const val REPORT = "爆料"
    private const val SOCIAL = "社交"

    fun getPublishType(type: Int): String {
        return when (type) {
            1 -> APPLY
            2 -> REPORT
            3 -> SOCIAL
            else -> ""
        }
    }
}
