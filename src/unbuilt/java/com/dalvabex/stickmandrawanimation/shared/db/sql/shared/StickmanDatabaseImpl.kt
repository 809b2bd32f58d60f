/*
 * Builds the SQLite database layer: one implementation object wires six query objects to a single
 * shared SqlDriver, and its nested schema creates and upgrades the tables those objects read. A
 * new database gets every table from create, followed by fixed seed rows inserted with explicit
 * primary keys. An existing database at a lower version is brought forward by migrate, whose
 * blocks run in ascending order, each only when the old-to-new range crosses its threshold. Each
 * query object receives this instance as its transacter, so transactions opened through any of
 * them go through the same TransacterImpl and driver.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.shared.db.sql.StickmanDatabase
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl with the driver so transaction handling lives in the superclass, and
 * implements StickmanDatabase by exposing each group of queries as a typed property.
 */
internal class StickmanDatabaseImpl(
  driver: SqlDriver
) : TransacterImpl(driver), StickmanDatabase {
  /**
   * Properties initialise in declaration order after the superclass constructor has run, so each
   * query object is built once per database instance and handed this with its transacter state
   * already set up.
   */
  override val backgroundQueries: BackgroundQueriesImpl = BackgroundQueriesImpl(this, driver)

  override val lastColorsQueries: LastColorsQueriesImpl = LastColorsQueriesImpl(this, driver)

  override val lockGifsQueries: LockGifsQueriesImpl = LockGifsQueriesImpl(this, driver)

  override val lockStickersPackQueries: LockStickersPackQueriesImpl =
      LockStickersPackQueriesImpl(this, driver)

  override val myProjectsQueries: MyProjectsQueriesImpl = MyProjectsQueriesImpl(this, driver)

  override val trainingQueries: TrainingQueriesImpl = TrainingQueriesImpl(this, driver)

  /**
   * Singleton schema handed to a driver or its open helper, which compares version with the stored
   * one to choose between create for a new file and migrate for an older one.
   */
  public object Schema : SqlDriver.Schema {
    // Raising this value reaches existing databases only through migrate blocks guarded by the new
    // threshold; with 4, an upgrade from version 1 runs all three blocks.
    override val version: Int
      get() = 4

    // Builds the current layout in one pass: tables are created first so the seed inserts that
    // follow have targets, and every call passes no identifier and zero parameters because the SQL
    // is literal, with no placeholders.
    override fun create(driver: SqlDriver) {
      // IF NOT EXISTS turns each CREATE into a no-op when the table is already present; trimMargin
      // strips everything up to the leading bar on each line before the text reaches SQLite.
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
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  lock_stickers_pack(
          |id INTEGER NOT NULL PRIMARY KEY,
          |icon TEXT NOT NULL,
          |is_locked INTEGER NOT NULL
          |)""".trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  backgrounds(
          |id INTEGER NOT NULL PRIMARY KEY,
          |backgrond_image TEXT NOT NULL,
          |is_locked INTEGER NOT NULL,
          |is_new INTEGER NOT NULL
          |)""".trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  last_colors(
          |id INTEGER NOT NULL PRIMARY KEY,
          |color INTEGER NOT NULL
          |)""".trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS training_project(
          |id INTEGER NOT NULL PRIMARY KEY,
          |name TEXT NOT NULL,
          |count_frame INTEGER NOT NULL,
          |complication INTEGER NOT NULL,
          |is_locked INTEGER NOT NULL
          |)""".trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  lock_gifs(
          |id INTEGER NOT NULL PRIMARY KEY,
          |is_locked INTEGER NOT NULL
          |)""".trimMargin(), 0)
      // Seed rows carry explicit primary keys, so repeating an insert against the same table hits
      // the key constraint instead of adding a second row; SQLite reads the double-quoted values
      // as string literals because no column has those names.
      driver.execute(null, """
          |INSERT INTO "lock_stickers_pack" VALUES (0, "sticker_pack1_icon", 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_stickers_pack" VALUES (1, "sticker_pack2_icon", 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_stickers_pack" VALUES (2, "sticker_pack3_icon", 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_stickers_pack" VALUES (3, "sticker_pack4_icon", 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_stickers_pack" VALUES (4, "sticker_pack5_icon", 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_stickers_pack" VALUES (5, "sticker_pack6_icon", 1)
          """.trimMargin(), 0)
      // Each backgrounds row gives the image name, then the is_locked and is_new flags as 0 or 1,
      // in the column order of the CREATE above, since the insert names no columns.
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (0, "", 0, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (1, "bg8", 1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (2, "bg12", 1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (3, "bg9", 0, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (4, "bg5", 0, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (5, "bg11", 1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (6, "bg6", 1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (7, "bg7", 0, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (8, "bg10", 0, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (9, "bg13", 1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (10, "pattern1", 0, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (11, "pattern3", 0, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (12, "bg1", 1, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (13, "bg2", 1, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (14, "pattern2", 0, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (15, "pattern4", 0, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (16, "bg4", 1, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (17, "bg3", 1, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "backgrounds" VALUES (18, "pattern0", 0, 0)
          """.trimMargin(), 0)
      // Rows 0 through 9 give last_colors ten starting entries; the column is a signed INTEGER, so
      // negative values are stored exactly as written.
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (0, -16777216)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (1, -16776961)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (2, -16711681)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (3, -7829368)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (4, -16711936)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (5, -65281)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (6, -65536)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (7, -1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (8, -256)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "last_colors" VALUES (9, -12303292)
          """.trimMargin(), 0)
      // Positional values map to name, count_frame, complication and is_locked; complication here
      // takes 1, 2 or 3, and ids 9 and 10 are the same two rows the version 4 migration adds for
      // older databases.
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (0, "light_fire", 8, 1, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (1, "light_fox", 10, 1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (2, "light_bird", 10, 1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (3, "middle_cat", 6, 2, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (4, "middle_explosion", 15, 2, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (5, "middle_walk", 27, 2, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (6, "hard_cat", 12, 3, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (7, "hard_wolf", 13, 3, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (8, "hard_dance", 18, 3, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (9, "light_stickman_fortnight", 8, 1, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "training_project" VALUES (10, "light_stickman_naruto", 8, 1, 0)
          """.trimMargin(), 0)
      // lock_gifs gets five rows: id 0 with is_locked 0, and ids 1 to 4 with is_locked 1.
      driver.execute(null, """
          |INSERT INTO "lock_gifs" VALUES (0, 0)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_gifs" VALUES (1, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_gifs" VALUES (2, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_gifs" VALUES (3, 1)
          """.trimMargin(), 0)
      driver.execute(null, """
          |INSERT INTO "lock_gifs" VALUES (4, 1)
          """.trimMargin(), 0)
    }

    // Each block tests oldVersion <= n and newVersion > n, so a single call covers multi-step
    // upgrades in order: from 2 to 4 skips the first block and runs the second and third, while
    // from 3 to 4 runs only the third.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int
    ) {
      // Adds career_training_project, whose five seed rows start with stars at 0, and
      // gift_training, whose two rows start with both flags at 0.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS career_training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |stars INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "career_training_project" VALUES (0, "light_fire", 8, 1, 0, 0)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "career_training_project" VALUES (1, "light_fox", 10, 1, 1, 0)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "career_training_project" VALUES (2, "middle_explosion", 15, 2, 1, 0)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "career_training_project" VALUES (3, "middle_walk", 27, 2, 1, 0)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "career_training_project" VALUES (4, "hard_wolf", 13, 3, 1, 0)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS gift_training (
            |id INTEGER NOT NULL PRIMARY KEY,
            |is_available INTEGER NOT NULL,
            |is_received INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "gift_training" VALUES (0, 0, 0)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "gift_training" VALUES (1, 0, 0)
            """.trimMargin(), 0)
      }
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
        // The DEFAULT 0 gives rows already in draw_project a value for the new NOT NULL column.
        driver.execute(null, """
            |ALTER TABLE draw_project ADD COLUMN is_mp4_format INTEGER NOT NULL DEFAULT 0
            """.trimMargin(), 0)
      }
      // Uses the same training_project definition as create, so the table exists before rows 9 and
      // 10 are inserted into it.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL
            |)""".trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "training_project" VALUES (9, "light_stickman_fortnight", 8, 1, 0)
            """.trimMargin(), 0)
        driver.execute(null, """
            |INSERT INTO "training_project" VALUES (10, "light_stickman_naruto", 8, 1, 0)
            """.trimMargin(), 0)
      }
    }
  }
}
