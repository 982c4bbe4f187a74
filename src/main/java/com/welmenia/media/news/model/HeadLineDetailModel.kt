/*
 * Holds one headline's detail data: author, label, publish and like state, share fields, images,
 * an optional video and the owning group. Computed properties derive flags from the raw fields: a
 * non-empty group id marks a media group, a null canLike counts as likeable, and image models
 * become plain URL strings.
 */
package com.welmenia.media.news.model

import com.welmenia.media.style.model.ImageUrlModel

data class HeadLineDetailModel(
        var author: String?,
        var authorHeadUrl: String?,
        var id: String,
        var isAutoOnline: String?,
        var isAutoShare: Boolean,
        var labelId: String?,
        var labelName: String?,
        var title: String?,
        var publishTime: String?,
        var isLike: Boolean,
        var likeCount: String?,
        var shareUrl: String?,
        var shareImageUrl: String?,
        var shareTitle: String?,
        var shareDescription: String?,
        var listNewsImage: MutableList<ImageUrlModel>?,
        var video: VideoModel?,
        var groupId: String?,
        var groupImageUrl: String?,
        var groupIsFans: Boolean,
        var groupName: String?,
        var groupRemark: String?,
        var isComment: Boolean,
        var canLike: Boolean? = true
) {


    /**
     * Both a null and an empty groupId give false.
     */
    val isMediaGroup: Boolean get() {
        return !groupId.isNullOrEmpty()
    }


    val accessoryUrls: List<String> get() {
        // A null image list gives an empty list rather than null, so callers can iterate without a
        // null check.
        return listNewsImage?.map { it.url() } ?: emptyList()
    }


    val isCanLike: Boolean get() {
        // canLike defaults to true, and an explicit null is also treated as likeable.
        return canLike ?: true
    }

    val isCanComment: Boolean get() {
        return isComment
    }

    data class VideoModel(
            var id: String,
            var url: String?,
            var displayMode: String?
    ) {


        // Unknown display modes fall back to mode 1.
        fun thumbDisplayMode(): Int {
            return when (displayMode) {
                "1" -> 1
                "2" -> 2
                else -> 1
            }
        }
    }
}
