package com.welmenia.media.news.model

/**
 * A line of the entertainment live room's chat; the room's description shows as the anchor's line.
 */
data class PlayLiveChatRoomModel(
    val content: String?,
    val userId: String? = null,
    val userName: String? = null,
    val isAnchor: Boolean = false,
)
