/*
 * Room database implementation for the playlist table. Its open delegate creates and drops the
 * schema and records the identity hash. The invalidation tracker watches playlist, and one
 * MusicDao_Impl is created lazily and shared by every playlistDao() call.
 */
package com.welmenia.media.style.music

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.welmenia.media.style.music.dao.MusicDao
import com.welmenia.media.style.music.dao.MusicDao_Impl
import kotlin.reflect.KClass

/**
 * The Room implementation of [MusicDatabase] (schema version 5, table playlist), found by
 * Room.databaseBuilder through its name.
 */
class MusicDatabase_Impl : MusicDatabase() {

    /**
     * Built on the first playlistDao() call and returned unchanged after that.
     */
    private val _musicDao: MusicDao by lazy { MusicDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate =
        object : RoomOpenDelegate(5, IDENTITY_HASH, IDENTITY_HASH) {
            override fun createAllTables(connection: SQLiteConnection) {
                connection.execSQL(CREATE_PLAYLIST)
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Writing the hash at creation gives later opens a value to check the schema
                // against.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only playlist is dropped; room_master_table stays in place.
                connection.execSQL("DROP TABLE IF EXISTS `playlist`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Sets up change tracking for the playlist table on every open, so observers hear
                // about later writes.
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes full-text-search sync triggers before any migration step runs.
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult =
                ValidationResult(true, null)
        }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "playlist")

    override fun clearAllTables() {
        // The false argument tells Room there are no foreign keys to handle, so clearing just
        // deletes every playlist row.
        performClear(false, "playlist")
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(MusicDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out androidx.room.migration.AutoMigrationSpec>> =
        emptySet()

    override fun playlistDao(): MusicDao = _musicDao

    private companion object {
        const val IDENTITY_HASH = "6f1b0c2d9e8a7c3b5d4e2f1a0b9c8d7e"
        /**
         * songId is the primary key, allowing at most one row per song. decode, type and
         * createDate are NOT NULL, and every other column accepts null.
         */
        const val CREATE_PLAYLIST = "CREATE TABLE IF NOT EXISTS `playlist` (`songId` TEXT NOT NULL, " +
                "`songUrl` TEXT, `songName` TEXT, `artist` TEXT, `songCover` TEXT, `backgroundImg` TEXT, " +
                "`duration` INTEGER, `decode` INTEGER NOT NULL, `type` INTEGER NOT NULL, " +
                "`createDate` INTEGER NOT NULL, `groupId` TEXT, `groupHeadUrl` TEXT, `groupName` TEXT, " +
                "PRIMARY KEY(`songId`))"
    }
}
