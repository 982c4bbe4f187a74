package com.welmenia.media.news.model

/**
 * A news item related to the one shown; [url] is its cover image.
 */
data class NewsRelatedModel(
    val id: String?,
    val title: String?,
    val url: String?,
    val publishTime: String?,
    val viewCount: String?,
    val length: String?,
    val liveStatus: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
    val batchCode: String? = null,
)
