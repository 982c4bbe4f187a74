/*
 * Holds one picture set as the detail page receives it: the ordered images, each with its own
 * caption, the like and comment switches, and the fields used to share it.
 */
package com.welmenia.media.news.model

/**
 * A picture set with its captions, interaction switches and share data.
 */
data class AtlasDetailModel(
    val id: String?,
    val title: String?,
    val imageList: List<ImageModel>?,
    val isCanLike: Boolean,
    val isComment: Boolean,
    val isMediaGroup: Boolean,
    val copyrightNotice: String?,
    val bigImageUrl: String?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
) {
    data class ImageModel(val url: String?, val description: String?)
}
