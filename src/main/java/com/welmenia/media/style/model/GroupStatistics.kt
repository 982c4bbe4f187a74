/*
 * Holds a group id and optional fan, top and like counts; not Parcelable.
 */
package com.welmenia.media.style.model

data class GroupStatistics(
    val groupId: String?,
    val groupStatisticsVO: Statistics?
) {
    data class Statistics(
        val isFans: Boolean,
        val topCount: Int,
        val fansCount: Int,
        val likeCount: Int
    )
}
