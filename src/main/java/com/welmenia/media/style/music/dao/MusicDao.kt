/*
 * Suspend read and write operations on the playlist table, where songId identifies a row.
 */
package com.welmenia.media.style.music.dao

import com.welmenia.media.style.music.model.MusicInfo

/**
 * 播放列表表 playlist 的读写，实现为 Room 生成的 MusicDao_Impl。
 */
interface MusicDao {
    suspend fun insert(music: MusicInfo): Long

    suspend fun insertList(musicList: List<MusicInfo>)

    suspend fun update(music: MusicInfo): Int

    /**
     * songId is the primary key, so at most one row matches; the result is null when none does.
     */
    suspend fun getById(songId: String): MusicInfo?

    suspend fun getSortedAll(): List<MusicInfo>

    suspend fun deleteAll(): Int

    suspend fun deleteById(songId: String): Int
}
