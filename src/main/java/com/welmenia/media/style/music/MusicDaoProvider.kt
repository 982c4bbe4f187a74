/*
 * Holds one playlist database and hands out its DAO.
 */
package com.welmenia.media.style.music

import android.content.Context
import com.welmenia.media.style.music.dao.MusicDao

/**
 * 播放列表数据库的唯一入口；initialize 在应用启动时调用一次。
 */
object MusicDaoProvider {
    private lateinit var database: MusicDatabase

    fun initialize(context: Context) {
        // Later calls keep the first database. Calling repository() before initialize throws,
        // because database is lateinit.
        if (!::database.isInitialized) {
            database = MusicDatabase.create(context.applicationContext)
        }
    }

    fun repository(): MusicDao = database.playlistDao()
}
