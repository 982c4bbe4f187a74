package com.welmenia.media.music.model

/** 音频详情 */
data class MusicDetailModel(
    val id: String = "",
    val title: String? = null,
    val author: String? = null,
    val audioUrl: String? = null,
    val coverImg: String? = null,
    val duration: Long = -1,
    val groupId: String? = null,
    val groupName: String? = null,
    val groupImageUrl: String? = null,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
)
