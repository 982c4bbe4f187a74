package com.welmenia.media.news.model

/**
 * A programme: [timeStart] is yyyyMMddHHmmss; [state] "1" on air, "2" replay, "3" not yet aired.
 */
data class LookBackItemModel(
    val id: String?,
    val name: String?,
    val timeStart: String?,
    val state: String?,
    val url: String?,
    var isChoose: Boolean = false,
)
