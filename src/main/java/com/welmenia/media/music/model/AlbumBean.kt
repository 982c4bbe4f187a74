package com.welmenia.media.music.model

/**
 * 专辑对象
 */
data class AlbumBean(
    val albumId: String?,
    val order: Int
)
