/*
 * Holds one anchor post and picks its row type from its content.
 */
package com.welmenia.media.news.model

/**
 * An anchor post of a live event: text, a video, or pictures.
 */
data class InLiveDataModel(
    val id: String?,
    val text: String?,
    val userName: String?,
    val userHeaderImage: String?,
    val releaseTime: String?,
    val pictures: List<String>?,
    val videoUrl: String?,
    val shotImageUrl: String?,
    val displayMode: Int?,
) {
    /** 1 text, 2 video, 3 several pictures, 4 one picture. */
    val itemViewType: Int
        get() = when {
            // Video wins over pictures: a post with a video url and three pictures is type 2. With
            // no video, two pictures give 3 and one gives 4.
            !videoUrl.isNullOrEmpty() -> 2
            (pictures?.size ?: 0) > 1 -> 3
            (pictures?.size ?: 0) == 1 -> 4
            else -> 1
        }
}
