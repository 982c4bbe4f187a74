/*
 * Builds the Room database stored in music.db, which exposes MusicDao, and defines the schema step
 * from version 4 to 5.
 */
package com.welmenia.media.style.music

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.welmenia.media.style.music.dao.MusicDao

abstract class MusicDatabase : RoomDatabase() {

    abstract fun playlistDao(): MusicDao

    companion object {

        private const val DB_NAME = "music.db"

        /**
         * Room runs MIGRATION_4_5 when upgrading from 4 to 5. For any other version change without
         * a registered migration, fallbackToDestructiveMigration drops and recreates the tables,
         * so the stored data is lost.
         */
        fun create(applicationContext: Context): MusicDatabase =
            Room.databaseBuilder(
                applicationContext,
                MusicDatabase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration()
                .addMigrations(MIGRATION_4_5).build()

        /**
         * Adds the same three TEXT group columns to both the playlist and album tables. Existing
         * rows get null in each new column.
         */
        private val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE playlist ADD COLUMN groupId TEXT")
                database.execSQL("ALTER TABLE playlist ADD COLUMN groupHeadUrl TEXT")
                database.execSQL("ALTER TABLE playlist ADD COLUMN groupName TEXT")

                database.execSQL("ALTER TABLE album ADD COLUMN groupId TEXT")
                database.execSQL("ALTER TABLE album ADD COLUMN groupHeadUrl TEXT")
                database.execSQL("ALTER TABLE album ADD COLUMN groupName TEXT")
            }
        }
    }
}
