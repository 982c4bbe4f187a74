/*
 * One message row. Built without them, the comment and like flags default to true and content to
 * an empty string.
 */
package com.welmenia.media.center.model

data class MessageItemModel(
    val id: String?,
    val content: String = "",
    val createTime: String?,
    val title: String?,
    val url: String?,
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpContentId: String?,
    val commentId: String?,
    val isCanComment: Boolean = true,
    val isCanLike: Boolean = true
)
