/*
 * Holds sign-in figures and derives a points total from them.
 */
package com.welmenia.media.style.model

data class SignBean(
    var number: String?,
    var ruleSignDays: Int?,
    var incrementPoint: Int?,
    var totalSignDays: Int?,
    var signDays: List<Int>
){
    /**
     * Example: number "5", totalSignDays 3, ruleSignDays 7, incrementPoint 2 gives 5 + 3 * 2 = 11;
     * nulls and non-numeric text count as 0.
     */
    fun getTodayIntegral() : Int{
        return (number?.toIntOrNull() ?: 0) +
            Math.min(totalSignDays ?: 0, ruleSignDays ?: 0) * (incrementPoint ?: 0)
    }
}
