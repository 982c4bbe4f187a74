package com.welmenia.media.music.model

/** 音频所属的专辑 */
data class SourceAlbumModel(
    val id: String?,
    val name: String?,
    val albumImage: String?,
    val authorName: String?
)
