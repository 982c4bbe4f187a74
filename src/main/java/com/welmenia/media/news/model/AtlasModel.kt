/*
 * Holds one image set with its title, interaction counts and flags, and optional sharing fields as
 * immutable data classes.
 */
package com.welmenia.media.news.model

/**
 * Only the four share fields may be null; the counts are plain Ints with no range check.
 */
data class AtlasModel(
    val imageList: List<ImageModel>,
    val title: String,
    val isComment: Boolean,
    val commentCount: Int,
    val likeCount: Int,
    val isLike: Boolean,
    val relayCount: Int,
    val collectCount: Int,
    val isCollect: Boolean,
    val shareUrl: String?,
    val shareImageUrl: String?,
    val shareTitle: String?,
    val shareDescription: String?,
) {
    /**
     * Height, width and sort are Strings, so sorting by sort directly puts "10" before "2".
     */
    data class ImageModel(
        val id: String,
        val description: String,
        val height: String,
        val width: String,
        val url: String,
        val sort: String,
        val type: String,
    )
}
