/*
 * Pairs a content id with a position, compared by value.
 */
package com.welmenia.media.style.model

data class EventVoteBean(
    val contentId: String,
    val position: Int
)
