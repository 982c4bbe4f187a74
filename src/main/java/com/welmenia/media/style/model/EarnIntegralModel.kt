/*
 * Holds one earn-integral rule entry, where finishJob is the only mutable field and drives
 * completion.
 */
package com.welmenia.media.style.model

data class EarnIntegralModel(
    val id: String,
    val integralCount: String?,
    val name: String,
    val ruleType: Int,
    val signDays: Int,
    val incrementPoint: Int,
    val upperBound: Int,
    val display: Int?,
    val appStayingFirst: Int?,
    val appStayingSecond: Int?,
    val appStayingThird: Int?,
    var finishJob: Int,
) {
    /**
     * Recomputed on each access, so it becomes true once finishJob reaches upperBound, e.g. 3 of
     * 3.
     */
    val isTaskFinish get() = finishJob >= upperBound

    /**
     * A null display counts as disabled.
     */
    fun isEnable() = display == 1

    // Rule type 17 gets its own item view type
    fun getItemViewType() = if(ruleType == 17) 2 else 1
}
