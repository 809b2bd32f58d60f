/*
 * Checks the SQLDelight driver the Koin graph provides, in two cases. A fresh database must be at
 * user_version 20 with its seeded row counts. A version 17 file with one project row is written
 * first, and the driver must upgrade it while keeping the row and setting is_old. That file goes
 * at the app's database path through the platform SQLiteDatabase before the driver is first
 * requested from Koin. The test relies on the driver not being created before that request, so the
 * graph opens the prepared file. The long helper runs single-value queries with bound arguments.
 */
package com.dalvabex.stickmandrawanimation.data.database

import android.database.sqlite.SQLiteDatabase
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import com.dalvabex.stickmandrawanimation.data.database.di.DATABASE_NAME
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/** The database as the app's Koin graph opens it, at its own file name. */
@RunWith(RobolectricTestRunner::class)
class StickmanDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun freshDatabaseIsAtCurrentVersionWithSeedRows() {
        val driver = GlobalContext.get().get<SqlDriver>()

        // These counts describe the schema and seed data as they stand; any change to either must
        // be matched here.
        assertEquals(20L, driver.long("PRAGMA user_version"))
        assertEquals(60L, driver.long("SELECT COUNT(*) FROM lessons"))
        assertEquals(19L, driver.long("SELECT COUNT(*) FROM backgrounds"))
        assertEquals(7L, driver.long("SELECT COUNT(*) FROM lock_stickers_pack"))
        assertEquals(23L, driver.long("SELECT COUNT(*) FROM human_animations"))
    }

    @Test
    fun version17DatabaseMigratesAndKeepsItsProject() {
        // Tables as they stand at version 17, with the CREATE statements of migration steps 16,
        // 12 and 11.
        val file = context.getDatabasePath(DATABASE_NAME).apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL(
                """
                CREATE TABLE lessons (
                id INTEGER NOT NULL PRIMARY KEY,
                name TEXT NOT NULL,
                count_frame INTEGER NOT NULL,
                complication INTEGER NOT NULL,
                is_locked INTEGER NOT NULL,
                is_completed INTEGER NOT NULL,
                lesson_type INTEGER NOT NULL
                )
                """.trimIndent()
            )
            db.execSQL(
                """
                CREATE TABLE human_animations(
                id INTEGER NOT NULL PRIMARY KEY,
                name TEXT NOT NULL,
                is_locked INTEGER NOT NULL
                )
                """.trimIndent()
            )
            db.execSQL(
                """
                CREATE TABLE draw_project(
                id INTEGER NOT NULL PRIMARY KEY,
                folder TEXT NOT NULL,
                name TEXT NOT NULL,
                fps INTEGER NOT NULL,
                canvas_format REAL NOT NULL,
                width INTEGER NOT NULL,
                height INTEGER NOT NULL,
                count_frame INTEGER NOT NULL,
                unlimited_frames INTEGER NOT NULL,
                training_project TEXT,
                is_created INTEGER NOT NULL,
                is_mp4_format INTEGER NOT NULL,
                is_watermark INTEGER NOT NULL,
                is_ai_lesson INTEGER NOT NULL,
                is_disable_generation INTEGER NOT NULL,
                lesson_type INTEGER NOT NULL
                )
                """.trimIndent()
            )
            // Sixteen values fill the sixteen columns in declared order: id 7, folder "project7",
            // name "My project", and null for training_project.
            db.execSQL(
                "INSERT INTO draw_project VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf(7, "project7", "My project", 12, 1.0, 1080, 1080, 5, 0, null, 1, 0, 1, 0, 1, 0)
            )
            db.version = 17
        }

        val driver = GlobalContext.get().get<SqlDriver>()

        assertEquals(20L, driver.long("PRAGMA user_version"))
        assertEquals(1L, driver.long("SELECT COUNT(*) FROM draw_project WHERE id = ? AND name = ?", 7, "My project"))
        // is_old is not in the version 17 table, so its value comes from the upgrade, and it must
        // be 1 for the existing row.
        assertEquals(1L, driver.long("SELECT is_old FROM draw_project WHERE id = ?", 7))
        // The version 17 lessons table was created empty, yet after the upgrade it holds the same
        // 60 rows as a fresh database.
        assertEquals(60L, driver.long("SELECT COUNT(*) FROM lessons"))
    }

    /**
     * Reads the first column of the first row as a Long, binding Long and String arguments in
     * order.
     */
    private fun SqlDriver.long(sql: String, vararg args: Any): Long =
        executeQuery(null, sql, { cursor ->
            cursor.next()
            // Only the first column of the first row is read; getLong returns a nullable Long, and
            // !! turns a null into an exception.
            QueryResult.Value(cursor.getLong(0)!!)
        }, args.size) {
            // Arguments bind from index 0 in order; Int goes through bindLong and anything else is
            // cast to String, so another type throws ClassCastException.
            args.forEachIndexed { index, arg ->
                when (arg) {
                    is Int -> bindLong(index, arg.toLong())
                    else -> bindString(index, arg as String)
                }
            }
        }.value
}
