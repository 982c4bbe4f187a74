/*
 * Data models the platform API returns or receives: departments, topics and post attachments.
 * Attachment fields are all kept as strings, numbers included.
 */
package com.welmenia.media.platform.model

import com.welmenia.media.style.model.pinyin.CN

/** A department (or a department category, as a tab) that an appeal can be addressed to. */
data class GroupMediaId(
    val id: String,
    val name: String?,
    val institutionName: String?,
    val imageUrl: String?
) : CN {
    /**
     * Falls back from institutionName to name and then to an empty string, so it never returns
     * null.
     */
    override fun chinese() = institutionName ?: name ?: ""
}

/** A topic a post can be filed under. */
data class PlatformTopicModel(
    val id: String,
    val title: String?
)

/** One uploaded attachment of a post, in the order it is shown. */
data class PublishFileModel(
    val type: String,
    val createTime: String,
    val updateTime: String,
    val imageWidth: String,
    val imageHeight: String,
    val shotImageUrl: String,
    val length: String,
    val url: String,
    val imageSort: String
)
