package com.welmenia.media.news.model

/**
 * Today's e-newspaper and where it opens.
 */
data class NewspaperModel(
    val name: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
)
