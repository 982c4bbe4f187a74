package com.welmenia.media.news.model

/**
 * A chat message as the live chat websocket pushes it.
 */
data class WSChatRoomModel(
    val content: String?,
    val userHeadUrl: String?,
    val userId: String?,
    val userName: String?,
)
