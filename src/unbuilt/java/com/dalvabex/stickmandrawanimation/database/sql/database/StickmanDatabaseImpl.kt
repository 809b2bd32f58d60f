/*
 * Implements the app's SQLDelight database: one SqlDriver backs a transacter and six query
 * objects, and each query object is built with this database and that same driver. The nested
 * Schema object is what a driver uses to set up storage. On a fresh database it calls create,
 * which builds the tables at version 9 and seeds their fixed rows. On an older database it calls
 * migrate, which runs a chain of version-guarded blocks in ascending order. Each block uses CREATE
 * TABLE IF NOT EXISTS before altering or inserting, so it also works when an earlier block never
 * built that table.
 */
package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.StickmanDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Passing the driver to TransacterImpl makes this object the transaction handler that each query
 * object below is handed as its first argument.
 */
internal class StickmanDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), StickmanDatabase {
  /**
   * Each query property is created eagerly during construction and never reassigned, so callers
   * get the same instance on every access.
   */
  override val backgroundQueries: BackgroundQueriesImpl = BackgroundQueriesImpl(this, driver)

  override val lastColorsQueries: LastColorsQueriesImpl = LastColorsQueriesImpl(this, driver)

  override val lockGifsQueries: LockGifsQueriesImpl = LockGifsQueriesImpl(this, driver)

  override val lockStickersPackQueries: LockStickersPackQueriesImpl =
      LockStickersPackQueriesImpl(this, driver)

  override val myProjectsQueries: MyProjectsQueriesImpl = MyProjectsQueriesImpl(this, driver)

  override val trainingQueries: TrainingQueriesImpl = TrainingQueriesImpl(this, driver)

  /**
   * SqlDriver.Schema is the SQLDelight contract. The driver calls create when no schema exists
   * yet, and calls migrate with the stored and target versions when the stored one is lower than
   * version.
   */
  public object Schema : SqlDriver.Schema {
    // The migrate chain covers every step up to this number. Raising it needs a new guarded block
    // in migrate and a matching change to create.
    override val version: Int
      get() = 9

    // Every statement passes null as the statement identifier and 0 as the bound-parameter count,
    // because all values are inline. The seed INSERTs have explicit primary keys and no conflict
    // clause, so this must run on an empty database only.
    override fun create(driver: SqlDriver): Unit {
      // The fresh table already has is_mp4_format and is_watermark, which older databases only
      // gain through the ALTERs in migrate. Flags are stored as INTEGER 0 or 1.
      driver.execute(null, """CREATE TABLE IF NOT EXISTS draw_project(
 |id INTEGER NOT NULL PRIMARY KEY,
 |folder TEXT NOT NULL,
 |name TEXT NOT NULL,
 |fps INTEGER NOT NULL,
 |canvas_format REAL NOT NULL,
 |width INTEGER NOT NULL,
 |height INTEGER NOT NULL,
 |count_frame INTEGER NOT NULL,
 |unlimited_frames INTEGER NOT NULL,
 |training_project TEXT,
 |is_created INTEGER NOT NULL,
 |is_mp4_format INTEGER NOT NULL,
 |is_watermark INTEGER NOT NULL
 |)""".trimMargin(), 0)
      // trimMargin strips everything up to and including each leading "|", so the SQL reaches the
      // driver without the margin characters.
      driver.execute(null, """CREATE TABLE IF NOT EXISTS  lock_stickers_pack(
 |id INTEGER NOT NULL PRIMARY KEY,
 |icon TEXT NOT NULL,
 |is_locked INTEGER NOT NULL
 |)""".trimMargin(), 0)
      // Seed rows below follow this column order: id, backgrond_image, is_locked, is_new.
      driver.execute(null, """CREATE TABLE IF NOT EXISTS  backgrounds(
 |id INTEGER NOT NULL PRIMARY KEY,
 |backgrond_image TEXT NOT NULL,
 |is_locked INTEGER NOT NULL,
 |is_new INTEGER NOT NULL
 |)""".trimMargin(), 0)
      // Holds ten fixed slots, ids 0 to 9. Each color is stored as a signed INTEGER, which is why
      // the seeded values are negative.
      driver.execute(null, """CREATE TABLE IF NOT EXISTS  last_colors(
 |id INTEGER NOT NULL PRIMARY KEY,
 |color INTEGER NOT NULL
 |)""".trimMargin(), 0)
      driver.execute(null, """CREATE TABLE IF NOT EXISTS training_project(
 |id INTEGER NOT NULL PRIMARY KEY,
 |name TEXT NOT NULL,
 |count_frame INTEGER NOT NULL,
 |complication INTEGER NOT NULL,
 |is_locked INTEGER NOT NULL,
 |is_lock_new_lesson INTEGER NOT NULL,
 |is_need_unlock_new_lesson INTEGER NOT NULL,
 |is_completed INTEGER NOT NULL
 |)""".trimMargin(), 0)
      // Only the lock state is kept per id. The gifs themselves are not described in this table.
      driver.execute(null, """CREATE TABLE IF NOT EXISTS  lock_gifs(
 |id INTEGER NOT NULL PRIMARY KEY,
 |is_locked INTEGER NOT NULL
 |)""".trimMargin(), 0)
      // Values map positionally to id, icon, is_locked. Only packs 0 and 6 start unlocked (0); the
      // rest start at 1.
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (0, "sticker_pack1_icon", 0)""", 0)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (1, "sticker_pack2_icon", 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (2, "sticker_pack3_icon", 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (3, "sticker_pack4_icon", 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (4, "sticker_pack5_icon", 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (5, "sticker_pack6_icon", 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (6, "sticker_pack7_icon", 0)""", 0)
      // Nineteen background rows, ids 0 to 18. The last two columns are is_locked and is_new. For
      // example, row 3 "bg9" is unlocked (0) but flagged new (1).
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (0, "", 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (1, "bg8", 1, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (2, "bg12", 1, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (3, "bg9", 0, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (4, "bg5", 0, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (5, "bg11", 1, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (6, "bg6", 1, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (7, "bg7", 0, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (8, "bg10", 0, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (9, "bg13", 1, 1)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (10, "pattern1", 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (11, "pattern3", 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (12, "bg1", 1, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (13, "bg2", 1, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (14, "pattern2", 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (15, "pattern4", 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (16, "bg4", 1, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (17, "bg3", 1, 0)""", 0)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (18, "pattern0", 0, 0)""", 0)
      // Ten rows seed the color slots. They are stored as given and not computed here.
      driver.execute(null, """INSERT INTO "last_colors" VALUES (0, -16777216)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (1, -16776961)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (2, -16711681)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (3, -7829368)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (4, -16711936)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (5, -65281)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (6, -65536)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (7, -1)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (8, -256)""", 0)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (9, -12303292)""", 0)
      // Positional columns: id, name, count_frame, complication, is_locked, is_lock_new_lesson,
      // is_need_unlock_new_lesson, is_completed. The complication values 1, 2 and 3 line up with
      // the light, middle and hard name prefixes. Row 10 is the only seed with is_locked 0.
      driver.execute(null, """INSERT INTO "training_project" VALUES (0, "light_fire", 8, 1, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (1, "light_fox", 10, 1, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (2, "light_bird", 10, 1, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (3, "middle_cat", 6, 2, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (4, "middle_explosion", 15, 2, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (5, "middle_walk", 27, 2, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (6, "hard_cat", 12, 3, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (7, "hard_wolf", 13, 3, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (8, "hard_dance", 18, 3, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (9, "light_stickman_fortnight", 8, 1, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (10, "light_stickman_naruto", 8, 1, 0, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (11, "light_garland", 3, 1, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (12, "light_boat", 8, 1, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (13, "light_frog", 5, 1, 1, 0, 0, 0)""", 0)
      driver.execute(null, """INSERT INTO "training_project" VALUES (14, "light_ghost", 8, 1, 1, 0, 0, 0)""", 0)
      // Five gif lock rows; id 0 starts unlocked and ids 1 to 4 start locked.
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (0, 0)""", 0)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (1, 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (2, 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (3, 1)""", 0)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (4, 1)""", 0)
    }

    // Each block runs when the upgrade crosses its threshold: oldVersion <= k and newVersion > k.
    // For example, oldVersion 3 and newVersion 9 skip the first two blocks (3 <= 1 and 3 <= 2 are
    // false), then run blocks 3 through 8 in order. The order matters because later blocks rely on
    // columns that earlier ones add.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ): Unit {
      // The step past version 1 creates career_training_project and gift_training and seeds them.
      // Neither table is built by create, so only databases upgraded from version 1 or lower have
      // them.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS career_training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |stars INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        // Values map to id, name, count_frame, complication, is_locked, stars; only row 0 starts
        // unlocked.
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (0, "light_fire", 8, 1, 0, 0)""", 0)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (1, "light_fox", 10, 1, 1, 0)""", 0)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (2, "middle_explosion", 15, 2, 1, 0)""", 0)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (3, "middle_walk", 27, 2, 1, 0)""", 0)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (4, "hard_wolf", 13, 3, 1, 0)""", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS gift_training (
            |id INTEGER NOT NULL PRIMARY KEY,
            |is_available INTEGER NOT NULL,
            |is_received INTEGER NOT NULL
            |)""".trimMargin(), 0)
        // Two gift rows start with is_available 0 and is_received 0.
        driver.execute(null, """INSERT INTO "gift_training" VALUES (0, 0, 0)""", 0)
        driver.execute(null, """INSERT INTO "gift_training" VALUES (1, 0, 0)""", 0)
      }
      // The CREATE covers a database that lacks draw_project. The ALTER gives existing projects
      // is_mp4_format 0, because NOT NULL columns added by ALTER need a default.
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS draw_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |folder TEXT NOT NULL,
            |name TEXT NOT NULL,
            |fps INTEGER NOT NULL,
            |canvas_format REAL NOT NULL,
            |width INTEGER NOT NULL,
            |height INTEGER NOT NULL,
            |count_frame INTEGER NOT NULL,
            |unlimited_frames INTEGER NOT NULL,
            |training_project TEXT,
            |is_created INTEGER NOT NULL,
            |is_mp4_format INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, "ALTER TABLE draw_project ADD COLUMN is_mp4_format INTEGER NOT NULL DEFAULT 0", 0)
      }
      // Rows 9 and 10 have five values, because training_project has only five columns at this
      // step. Columns added by later ALTERs fill these rows with their defaults.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (9, "light_stickman_fortnight", 8, 1, 0)""", 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (10, "light_stickman_naruto", 8, 1, 0)""", 0)
      }
      // Sets is_locked to 1 on rows 0 and 9 after the earlier steps.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, """CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, "UPDATE training_project SET is_locked=1 WHERE id=0", 0)
        driver.execute(null, "UPDATE training_project SET is_locked=1 WHERE id=9", 0)
      }
      // The two ALTERs add columns with default 0, so the inserts for rows 11 and 12 that follow
      // must supply seven values, not five.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, """CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, "ALTER TABLE training_project ADD COLUMN is_lock_new_lesson INTEGER NOT NULL DEFAULT 0", 0)
        driver.execute(null, "ALTER TABLE training_project ADD COLUMN is_need_unlock_new_lesson INTEGER NOT NULL DEFAULT 0", 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (11, "light_garland", 3, 1, 0, 1, 0)""", 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (12, "light_boat", 8, 1, 0, 1, 0)""", 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS  lock_stickers_pack(
            |id INTEGER NOT NULL PRIMARY KEY,
            |icon TEXT NOT NULL,
            |is_locked INTEGER NOT NULL
            |)""".trimMargin(), 0)
        // Adds pack 6 unlocked, matching its seed in create.
        driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (6, "sticker_pack7_icon", 0)""", 0)
      }
      // Rows 11 and 12 are deleted before being inserted again, because a plain INSERT on an
      // existing primary key would fail. Their new values change is_locked from 0 to 1 and
      // is_lock_new_lesson from 1 to 0.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_lock_new_lesson INTEGER NOT NULL,
            |is_need_unlock_new_lesson INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, "DELETE FROM training_project WHERE id=11", 0)
        driver.execute(null, "DELETE FROM training_project WHERE id=12", 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (11, "light_garland", 3, 1, 1, 0, 0)""", 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (12, "light_boat", 8, 1, 1, 0, 0)""", 0)
      }
      // The step past version 7 adds is_watermark to projects.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS draw_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |folder TEXT NOT NULL,
            |name TEXT NOT NULL,
            |fps INTEGER NOT NULL,
            |canvas_format REAL NOT NULL,
            |width INTEGER NOT NULL,
            |height INTEGER NOT NULL,
            |count_frame INTEGER NOT NULL,
            |unlimited_frames INTEGER NOT NULL,
            |training_project TEXT,
            |is_created INTEGER NOT NULL,
            |is_mp4_format INTEGER NOT NULL,
            |is_watermark INTEGER NOT NULL
            |)""".trimMargin(), 0)
        // The default here is 1, unlike the 0 used for is_mp4_format, so every project that
        // existed before the upgrade reads as watermarked.
        driver.execute(null, "ALTER TABLE draw_project ADD COLUMN is_watermark INTEGER NOT NULL DEFAULT 1", 0)
      }
      // The step past version 8 prepares training_project for the completion flag.
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null, """CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_lock_new_lesson INTEGER NOT NULL,
            |is_need_unlock_new_lesson INTEGER NOT NULL
            |)""".trimMargin(), 0)
        // Existing rows get is_completed 0. Only after this ALTER does the table have eight
        // columns, which is why rows 13 and 14 below carry eight values.
        driver.execute(null, "ALTER TABLE training_project ADD COLUMN is_completed INTEGER NOT NULL DEFAULT 0", 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (13, "light_frog", 5, 1, 1, 0, 0, 0)""", 0)
        driver.execute(null, """INSERT INTO "training_project" VALUES (14, "light_ghost", 8, 1, 1, 0, 0, 0)""", 0)
      }
    }
  }
}
