/*
 * One page of platform posts, with the total page count and a current page number that can be
 * changed.
 */
package com.welmenia.media.platform.model

data class PlatformListModel(
    val records: List<PlatformDetailModel>?,
    val pages: Int,
    var current: Int
)
