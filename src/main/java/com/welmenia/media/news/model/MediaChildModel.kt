package com.welmenia.media.news.model

/**
 * A media account of a category, with the signed-in user's follow state.
 */
data class MediaChildModel(
    val id: String,
    val institutionName: String?,
    val imageUrl: String?,
    val remark: String?,
    var isFans: Boolean,
)
