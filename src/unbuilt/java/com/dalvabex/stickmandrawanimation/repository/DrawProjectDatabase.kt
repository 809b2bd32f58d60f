/*
 * Builds one Room database file named project_database holding the draw_project table at schema
 * version 2. The instance is cached in a volatile companion field so later calls return it.
 * Opening a version-1 file runs the registered migration first. The application context is passed
 * so the cached instance holds no activity.
 */
package com.dalvabex.stickmandrawanimation.repository

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(entities = [DrawProject::class], version = 2, exportSchema = false)
abstract class DrawProjectDatabase : RoomDatabase() {

    abstract fun drawProjectDao(): DrawProjectDao

    companion object {
        @Volatile
        private var INSTANCE: DrawProjectDatabase? = null

        /** Migration from DB version 1 to 2: adds `canvasFormat` column to `draw_project`. */
        private val MIGRATION_2_1 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows need the DEFAULT because SQLite rejects adding a NOT NULL column
                // without one.
                database.execSQL(
                    "ALTER TABLE draw_project ADD COLUMN canvasFormat TEXT NOT NULL DEFAULT '16 : 9'"
                )
            }
        }

        fun getDatabase(context: Context): DrawProjectDatabase {
            return INSTANCE ?: synchronized(this) {
                Room.databaseBuilder(
                    context.applicationContext,
                    DrawProjectDatabase::class.java,
                    "project_database"
                )
                    .addMigrations(MIGRATION_2_1)
                    .build()
                    .also { INSTANCE = it }
            }
        }
    }
}
