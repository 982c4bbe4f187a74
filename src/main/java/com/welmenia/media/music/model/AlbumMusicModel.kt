package com.welmenia.media.music.model

/** 专辑里的一个节目；viewCount 由内容统计补上 */
data class AlbumMusicModel(
    val id: String?,
    val title: String?,
    val length: String?,
    var viewCount: Int? = null
)
