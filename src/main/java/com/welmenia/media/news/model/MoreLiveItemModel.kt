/*
 * One related live in a page, with its cover, status and jump target.
 */
package com.welmenia.media.news.model

data class MoreLiveItemModel(
    val id: String?,
    val title: String?,
    val coverImg: String?,
    val liveStatus: String?,
    val jumpType: String?,
    val jumpContentType: String?,
)
