package com.welmenia.media.news.model

/**
 * One day of a channel's programme guide.
 */
data class LookBackModel(
    val date: String?,
    val list: List<LookBackItemModel>?,
    var isChoose: Boolean = false,
)
