/*
 * Holds share content. The companion factories build image-only models by leaving the page fields
 * empty and setting shareType.
 */
package com.welmenia.media.style.share

/**
 * What a share sends: a web page link (shareUrl, title, description, image), a remote image or a
 * local image file. [shareType] tells share() which one it is.
 */
class ShareModel(
    shareUrl: String?,
    shareTitle: String?,
    shareImageUrl: String?,
    shareDescription: String?,
    val shareDigest: String? = null,
    val coverBigImageUrl: String? = null
) {
    /**
     * A null url or title is stored as an empty string, while the image url and description keep
     * null.
     */
    val shareUrl: String = shareUrl ?: ""
    val shareTitle: String = shareTitle ?: ""
    var shareImageUrl: String? = shareImageUrl
    val shareDescription: String? = shareDescription
    var shareImagePath: String? = null
    /**
     * A model built with the constructor is a web-page share until shareType is changed.
     */
    var shareType: Int = TYPE_WEBPAGE

    companion object {
        const val TYPE_IMAGE_PATH = 680
        const val TYPE_IMAGE_URL = 749
        const val TYPE_WEBPAGE = 837

        fun createImagePathShareModel(imagePath: String?): ShareModel {
            return ShareModel(null, null, null, null).apply {
                shareImagePath = imagePath
                shareType = TYPE_IMAGE_PATH
            }
        }

        fun createImageUrlShareModel(imageUrl: String?): ShareModel {
            return ShareModel(null, null, imageUrl, null).apply { shareType = TYPE_IMAGE_URL }
        }
    }
}
