package com.welmenia.media.news.model

/**
 * One live chat message.
 */
data class ChatRoomModel(
    val content: String?,
    val userHeadUrl: String?,
    val userId: String?,
    val userName: String?,
    val id: String? = null,
    val createTime: String? = null,
    val auditTime: String? = null,
)
