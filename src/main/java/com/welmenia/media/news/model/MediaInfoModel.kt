package com.welmenia.media.news.model

/**
 * A media account's page data (old version of the account home page).
 */
data class MediaInfoModel(
    val id: String?,
    val institutionName: String?,
    val imageUrl: String?,
    val remark: String?,
    val isFans: Boolean,
)
