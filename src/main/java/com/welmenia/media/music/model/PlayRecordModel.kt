package com.welmenia.media.music.model

/** 收听记录 */
data class PlayRecordModel(
    val id: String?,
    val jumpId: String?,
    val title: String?,
    val audioDuration: String?
)
