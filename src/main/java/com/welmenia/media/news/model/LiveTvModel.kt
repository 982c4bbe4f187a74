package com.welmenia.media.news.model

/**
 * A TV channel with its live stream.
 */
data class LiveTvModel(
    val id: String,
    val title: String?,
    val coverImg: String?,
    val stream: String?,
)
