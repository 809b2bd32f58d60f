/*
 * Connects one SqlDriver to eight query objects and defines the schema that builds a database at
 * version 20 or upgrades an older one to it. A new database goes through Schema.create, which
 * makes eight tables and fills them with starting rows. An existing database goes through
 * Schema.migrate, which runs numbered steps in migrateInternal and runs any AfterVersion callbacks
 * at their versions along the way. Every statement is SQL text passed to driver.execute with
 * nothing bound. For both paths to give the same database, the tables in create must match the
 * tables that the last migration step leaves behind.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import com.dalvabex.stickmandrawanimation.data.database.sql.BackgroundQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.EventQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.Events
import com.dalvabex.stickmandrawanimation.data.database.sql.HumanAnimationsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.LastColorsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.LessonsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.MyProjectsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.StickmanDatabase

/**
 * Builds one query object per table group, all on the driver passed here, and gets transaction
 * handling from TransacterImpl bound to that same driver. The query objects run SQL against the
 * tables that Schema creates or migrates, so those tables have to be in place before the queries
 * run.
 */
internal class StickmanDatabaseImpl(
  driver: SqlDriver,
  eventsAdapter: Events.Adapter,
) : TransacterImpl(driver), StickmanDatabase {
  /**
   * Every query object gets the same driver instance, so all of them read and write through one
   * database connection source chosen by the caller.
   */
  override val backgroundQueries: BackgroundQueries = BackgroundQueries(driver)

  /**
   * eventQueries is the only query object that takes a column adapter. Events.Adapter comes from
   * the constructor and is used nowhere else in this class.
   */
  override val eventQueries: EventQueries = EventQueries(driver, eventsAdapter)

  override val humanAnimationsQueries: HumanAnimationsQueries = HumanAnimationsQueries(driver)

  override val lastColorsQueries: LastColorsQueries = LastColorsQueries(driver)

  override val lessonsQueries: LessonsQueries = LessonsQueries(driver)

  override val lockGifsQueries: LockGifsQueries = LockGifsQueries(driver)

  override val lockStickersPackQueries: LockStickersPackQueries = LockStickersPackQueries(driver)

  override val myProjectsQueries: MyProjectsQueries = MyProjectsQueries(driver)

  /**
   * Schema is how a driver builds or upgrades the database: version names the target, create
   * builds an empty database straight at that version, and migrate brings an existing one up to
   * it.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Target version 20. The last block in migrateInternal is guarded by newVersion > 19, so
    // migrating to 20 runs every step from oldVersion through step 19. If this number is raised
    // without a new block, migrate has nothing to run for the added version.
    override val version: Long
      get() = 20

    // Builds a new database directly in its version-20 shape instead of replaying the migration
    // steps. Some tables made only by older steps, such as training_project,
    // career_training_project, gift_training and magics, are not created here. Each statement runs
    // with a null identifier, zero parameters and a null binder, so nothing is bound and the SQL
    // runs exactly as written.
    override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // IF NOT EXISTS leaves an existing backgrounds table alone, but the seed INSERTs below would
      // still run and would hit existing primary keys. So create expects an empty database. The
      // image column is spelled backgrond_image, and every query must use that exact spelling.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  backgrounds(
          |id INTEGER NOT NULL PRIMARY KEY,
          |backgrond_image TEXT NOT NULL,
          |is_locked INTEGER NOT NULL,
          |is_new INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      // AUTOINCREMENT means SQLite never gives out an id that was used before, even after rows are
      // deleted. version is the only nullable column; name and param must always be given.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS events(
          |id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
          |name TEXT NOT NULL,
          |param TEXT NOT NULL,
          |version TEXT
          |)
          """.trimMargin(), 0, null)
      // Holds a name and a 0/1 lock flag for each animation. The seed rows below use ids 0 to 22.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS human_animations(
          |id INTEGER NOT NULL PRIMARY KEY,
          |name TEXT NOT NULL,
          |is_locked INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      // Stores one integer color per id. create seeds ids 0 to 9.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  last_colors(
          |id INTEGER NOT NULL PRIMARY KEY,
          |color INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      // The twelve columns are in the same order the migration path ends with: step 17's rebuilt
      // table, plus is_repeat_locked added by step 18. Because of this, positional INSERTs such as
      // those in step 19 line up on both paths. Flag columns hold 0 or 1. level and module group
      // the seed rows below.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS lessons(
          |id INTEGER NOT NULL PRIMARY KEY,
          |name TEXT NOT NULL,
          |count_frame INTEGER NOT NULL,
          |complication INTEGER NOT NULL,
          |is_locked INTEGER NOT NULL,
          |is_completed INTEGER NOT NULL,
          |lesson_type INTEGER NOT NULL,
          |is_available INTEGER NOT NULL,
          |is_new INTEGER NOT NULL,
          |level INTEGER NOT NULL,
          |module INTEGER NOT NULL,
          |is_repeat_locked INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      // Holds only an id and a lock flag; this table does not say what each id refers to.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  lock_gifs(
          |id INTEGER NOT NULL PRIMARY KEY,
          |is_locked INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      // Pairs each pack id with an icon resource name and a lock flag.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS  lock_stickers_pack(
          |id INTEGER NOT NULL PRIMARY KEY,
          |icon TEXT NOT NULL,
          |is_locked INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      // create inserts no rows into this table, and events is the only other table it leaves
      // empty. The columns after is_created follow the order in which migration steps add them:
      // is_mp4_format (step 2), is_watermark (7), is_ai_lesson and is_disable_generation (10),
      // lesson_type (12), count_draw_project (17), then is_old and is_completed_as_lesson (18).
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
          |is_watermark INTEGER NOT NULL,
          |is_ai_lesson INTEGER NOT NULL,
          |is_disable_generation INTEGER NOT NULL,
          |lesson_type INTEGER NOT NULL,
          |count_draw_project INTEGER NOT NULL,
          |is_old INTEGER NOT NULL,
          |is_completed_as_lesson INTEGER NOT NULL
          |)
          """.trimMargin(), 0, null)
      // Seeds nineteen backgrounds, ids 0 to 18, as (id, backgrond_image, is_locked, is_new). In
      // standard SQL, double-quoted values are identifiers. SQLite reads them as string literals
      // only because no column has those names, so renaming a column to one of these words would
      // change what gets stored. is_new is 1 for ids 1 to 9 and 0 for the rest. Ids 1, 2, 5, 6, 9,
      // 12, 13, 16 and 17 start locked.
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (0, "", 0, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (1, "bg8", 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (2, "bg12", 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (3, "bg9", 0, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (4, "bg5", 0, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (5, "bg11", 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (6, "bg6", 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (7, "bg7", 0, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (8, "bg10", 0, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (9, "bg13", 1, 1)""", 0, null)
      // Ids 10, 11, 14, 15 and 18 name patterns rather than bg images. All five start unlocked
      // with is_new 0.
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (10, "pattern1", 0, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (11, "pattern3", 0, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (12, "bg1", 1, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (13, "bg2", 1, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (14, "pattern2", 0, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (15, "pattern4", 0, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (16, "bg4", 1, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (17, "bg3", 1, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "backgrounds" VALUES (18, "pattern0", 0, 0)""", 0, null)
      // Seeds 23 animations, ids 0 to 22. The unlocked ones are 0, 1, 2, 3, 4, 7, 9, 15, 17, 19
      // and 20. This is the same unlocked set an older database ends with after migration steps
      // 11, 12 and 17, so both paths start with the same unlocked animations.
      driver.execute(null, """INSERT INTO "human_animations" VALUES (0, "hip_hop_dancing", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (1, "hip_hop_dancing_2", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (2, "locking_hip_hop_dance", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (3, "snake_hip_hop_dance", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (4, "swing_dancing", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (5, "cheering", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (6, "twist_dance", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (7, "capoeira", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (8, "punching_bag", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (9, "standing_greeting", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (10, "wave_dancing", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (11, "robot_hip_hop_dance", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (12, "samba_dancing_2", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (13, "samba_dancing_3", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (14, "zombie_walk_new", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (15, "dancing_twerk", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (16, "thriller_part", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (17, "hip_hop_dancing_3", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (18, "samba_dancing", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (19, "wave_hip_hop_dance", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (20, "silly_dancing", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (21, "floating", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "human_animations" VALUES (22, "chicken_dance", 1)""", 0, null)
      // Seeds ten values under ids 0 to 9. They are stored as plain signed integers, and nothing
      // in this file reads any further meaning into them.
      driver.execute(null, """INSERT INTO "last_colors" VALUES (0, -16777216)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (1, -16776961)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (2, -16711681)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (3, -7829368)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (4, -16711936)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (5, -65281)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (6, -65536)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (7, -1)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (8, -256)""", 0, null)
      driver.execute(null, """INSERT INTO "last_colors" VALUES (9, -12303292)""", 0, null)
      // Seeds 60 lessons in the twelve-column order (id, name, count_frame, complication,
      // is_locked, is_completed, lesson_type, is_available, is_new, level, module,
      // is_repeat_locked). Row 0 has 8 frames, complication 1, unlocked, not completed, type 1,
      // available, not new, level 1, module 1 and is_repeat_locked 1. Names here use single
      // quotes, so unlike the other seed statements they are string literals in any SQL dialect.
      driver.execute(null, """INSERT INTO "lessons" VALUES (0, 'light_stickman_naruto', 8, 1, 0, 0, 1, 1, 0, 1, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (1, 'light_stickman_basketball', 7, 1, 1, 0, 2, 0, 0, 1, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (2, 'light_stickman_kenny', 6, 1, 1, 0, 4, 0, 0, 1, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (3, 'light_stickman_fortnight', 8, 1, 1, 0, 1, 0, 0, 1, 1, 1)""", 0, null)
      // Apart from row 0, row 4 is the only seeded lesson that starts unlocked, which matches step
      // 18 unlocking hip_hop_dancing by name during an upgrade. It still starts with is_available
      // 0. Every row with lesson_type 5 has count_frame 1 and a name that also appears in
      // human_animations, and one such row ends each level of five.
      driver.execute(null, """INSERT INTO "lessons" VALUES (4, 'hip_hop_dancing', 1, 1, 0, 0, 5, 0, 0, 1, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (5, 'light_stickman_fireball', 7, 1, 1, 0, 3, 0, 0, 2, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (6, 'light_stickman_fight', 5, 1, 1, 0, 1, 0, 0, 2, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (7, 'light_stickman_machete', 7, 1, 1, 0, 4, 0, 0, 2, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (8, 'light_stickman_stick', 12, 1, 1, 0, 3, 0, 0, 2, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (9, 'capoeira', 1, 1, 1, 0, 5, 0, 0, 2, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (10, 'light_stickman_drums', 8, 1, 1, 0, 3, 0, 0, 3, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (11, 'light_stickman_football', 9, 1, 1, 0, 2, 0, 0, 3, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (12, 'light_stickman_hearts', 4, 1, 1, 0, 3, 0, 0, 3, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (13, 'light_stickman_funny_gait', 8, 1, 1, 0, 1, 0, 0, 3, 1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (14, 'dancing_twerk', 1, 1, 1, 0, 5, 0, 0, 3, 1, 1)""", 0, null)
      // From id 15 the module column is 2, and it stays 2 through id 54. level goes up every five
      // ids, so a lesson's level is id / 5 + 1 using integer division. For example, id 37 gives 7
      // + 1 = 8, which is the level stored in row 37.
      driver.execute(null, """INSERT INTO "lessons" VALUES (15, 'light_emoji', 5, 1, 1, 0, 2, 0, 0, 4, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (16, 'light_stickman_tease', 5, 1, 1, 0, 4, 0, 0, 4, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (17, 'light_stickman_dislike', 8, 1, 1, 0, 2, 0, 0, 4, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (18, 'light_stickman_jump', 6, 1, 1, 0, 1, 0, 0, 4, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (19, 'standing_greeting', 1, 1, 1, 0, 5, 0, 0, 4, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (20, 'light_garland', 3, 1, 1, 0, 3, 0, 0, 5, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (21, 'middle_bongocat', 4, 2, 1, 0, 2, 0, 0, 5, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (22, 'light_duck', 6, 1, 1, 0, 4, 0, 0, 5, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (23, 'light_ufo', 6, 1, 1, 0, 2, 0, 0, 5, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (24, 'swing_dancing', 1, 1, 1, 0, 5, 0, 0, 5, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (25, 'light_tall_stickman_dance', 5, 1, 1, 0, 1, 0, 0, 6, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (26, 'middle_discodog', 8, 1, 1, 0, 3, 0, 0, 6, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (27, 'light_dumplings', 8, 1, 1, 0, 3, 0, 0, 6, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (28, 'hard_dance', 18, 3, 1, 0, 1, 0, 0, 6, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (29, 'hip_hop_dancing_3', 1, 1, 1, 0, 5, 0, 0, 6, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (30, 'light_frog', 5, 2, 1, 0, 4, 0, 0, 7, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (31, 'middle_cat', 6, 1, 1, 0, 1, 0, 0, 7, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (32, 'medium_cat_huh', 6, 2, 1, 0, 4, 0, 0, 7, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (33, 'light_bird', 10, 2, 1, 0, 1, 0, 0, 7, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (34, 'wave_hip_hop_dance', 1, 1, 1, 0, 5, 0, 0, 7, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (35, 'light_bush_stickman', 8, 1, 1, 0, 4, 0, 0, 8, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (36, 'medium_stickman_boxing', 13, 2, 1, 0, 1, 0, 0, 8, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (37, 'medium_stickman_sword', 6, 2, 1, 0, 4, 0, 0, 8, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (38, 'medium_stickman_wizard', 8, 2, 1, 0, 4, 0, 0, 8, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (39, 'snake_hip_hop_dance', 1, 1, 1, 0, 5, 0, 0, 8, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (40, 'light_fox', 10, 2, 1, 0, 1, 0, 0, 9, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (41, 'light_ghost', 8, 2, 1, 0, 4, 0, 0, 9, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (42, 'medium_egg', 4, 2, 1, 0, 3, 0, 0, 9, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (43, 'medium_dog_cool', 5, 2, 1, 0, 4, 0, 0, 9, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (44, 'silly_dancing', 1, 1, 1, 0, 5, 0, 0, 9, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (45, 'light_fire', 8, 2, 1, 0, 1, 0, 0, 10, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (46, 'light_stickman_like', 5, 1, 1, 0, 2, 0, 0, 10, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (47, 'hard_cat', 12, 2, 1, 0, 1, 0, 0, 10, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (48, 'middle_explosion', 15, 3, 1, 0, 1, 0, 0, 10, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (49, 'locking_hip_hop_dance', 1, 1, 1, 0, 5, 0, 0, 10, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (50, 'middle_walk', 27, 3, 1, 0, 1, 0, 0, 11, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (51, 'hard_bear_rainbow', 12, 3, 1, 0, 3, 0, 0, 11, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (52, 'light_boat', 8, 3, 1, 0, 2, 0, 0, 11, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (53, 'hard_wolf', 13, 3, 1, 0, 1, 0, 0, 11, 2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (54, 'hip_hop_dancing_2', 1, 1, 1, 0, 5, 0, 0, 11, 2, 1)""", 0, null)
      // Rows 55 to 59 make up level 12 and are the only module-3 lessons. Step 19 inserts these
      // same five rows into an upgraded database, so when either list changes the other must
      // change to match.
      driver.execute(null, """INSERT INTO "lessons" VALUES (55, 'stickman_disappearance', 8, 1, 1, 0, 4, 0, 0, 12, 3, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (56, 'stickman_stick_hit', 6, 1, 1, 0, 1, 0, 0, 12, 3, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (57, 'stickman_american_football', 8, 1, 1, 0, 2, 0, 0, 12, 3, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (58, 'stickman_santa', 16, 2, 1, 0, 3, 0, 0, 12, 3, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lessons" VALUES (59, 'chicken_dance', 1, 1, 1, 0, 5, 0, 0, 12, 3, 1)""", 0, null)
      // Five rows: id 0 starts unlocked and ids 1 to 4 start locked.
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (0, 0)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (1, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (2, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (3, 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_gifs" VALUES (4, 1)""", 0, null)
      // Seven sticker packs, ids 0 to 6, and only ids 0 and 6 start unlocked. The icon names are
      // the same ones step 14 writes during an upgrade, so both paths end with the same icons.
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (0, "stickerpack_smile_bw", 0)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (1, "stickerpack_smile_color", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (2, "stickerpack_earth", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (3, "stickerpack_space", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (4, "stickerpack_boom", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (5, "stickerpack_wow", 1)""", 0, null)
      driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (6, "stickerpack_lessons", 0)""", 0, null)
      // QueryResult.Unit reports that the work finished synchronously. None of the statements
      // above returns anything.
      return QueryResult.Unit
    }

    // Upgrades a database from oldVersion to newVersion, stopping after chosen versions to run the
    // caller's AfterVersion blocks. Example: oldVersion 15, newVersion 20 and one callback at
    // afterVersion 17. migrateInternal(15, 18) runs steps 15, 16 and 17, then the callback's block
    // runs on the driver, then migrateInternal(18, 20) runs steps 18 and 19. With no callbacks it
    // calls migrateInternal(oldVersion, newVersion) once.
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // lastVersion holds the version the database has reached so far. Each callback moves it to
      // afterVersion + 1, so the next segment starts where the last one stopped.
      var lastVersion = oldVersion
      // Only callbacks whose afterVersion is in oldVersion..newVersion - 1 are used. A callback at
      // afterVersion 20 when migrating to 20 is dropped, because it would come after the last
      // step. Sorting by afterVersion runs callbacks in version order, whatever order the caller
      // passed them in. If two callbacks share afterVersion v, both run; the second calls
      // migrateInternal(v + 1, v + 1), which matches no step and changes nothing.
      callbacks
          .filter { it.afterVersion in oldVersion..(newVersion - 1) }
          .sortedWith { a, b -> a.afterVersion.compareTo(b.afterVersion) }
          .forEach {
            // Brings the schema to exactly afterVersion + 1 before the callback runs, so the block
            // can rely on every step up to and including afterVersion having run.
            migrateInternal(driver, lastVersion, it.afterVersion + 1)
            // The block runs on the same driver between two migration segments, so anything it
            // writes is what the later steps work on.
            it.block(driver)
            lastVersion = it.afterVersion + 1
          }
      // Runs the steps left after the last callback. If the last callback was at newVersion - 1,
      // lastVersion already equals newVersion and this call is skipped.
      if (lastVersion < newVersion) migrateInternal(driver, lastVersion, newVersion)
      return QueryResult.Unit
    }

    // Each block below is step k, guarded by oldVersion <= k && newVersion > k, and moves the
    // database from version k to k + 1. Blocks run top to bottom, so a range from 9 to 12 runs
    // steps 9, 10 and 11 in that order and nothing else. Most blocks start with CREATE TABLE IF
    // NOT EXISTS for the table they change. That does nothing if the table exists, and otherwise
    // gives the ALTER, UPDATE or INSERT that follows a table to work on.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Step 1 adds two tables and seeds them. career_training_project gets five rows as (id,
      // name, count_frame, complication, is_locked, stars), and gift_training gets two rows.
      // create makes neither table, so only databases that went through this step have them.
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
            """.trimMargin(), 0, null)
        // Only row 0 starts unlocked, and every row starts with 0 stars.
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (0, "light_fire", 8, 1, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (1, "light_fox", 10, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (2, "middle_explosion", 15, 3, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (3, "middle_walk", 27, 3, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "career_training_project" VALUES (4, "hard_wolf", 13, 3, 1, 0)""", 0, null)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS gift_training (
            |id INTEGER NOT NULL PRIMARY KEY,
            |is_available INTEGER NOT NULL,
            |is_received INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Both gift_training rows start with is_available 0 and is_received 0.
        driver.execute(null, """INSERT INTO "gift_training" VALUES (0, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "gift_training" VALUES (1, 0, 0)""", 0, null)
      }
      // Step 2: if draw_project already exists without is_mp4_format, the CREATE is skipped and
      // the ALTER adds the column, setting it to 0 on every existing row.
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
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN is_mp4_format INTEGER NOT NULL DEFAULT 0""", 0, null)
      }
      // Step 3 creates training_project with five columns and seeds ids 9 and 10, both unlocked.
      // If training_project already exists, IF NOT EXISTS keeps its rows, and the two INSERTs then
      // need ids 9 and 10 to be free, or the primary key rejects them.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Both rows are in the five-column order (id, name, count_frame, complication, is_locked):
        // 8 frames, complication 1, unlocked.
        driver.execute(null, """INSERT INTO "training_project" VALUES (9, "light_stickman_fortnight", 8, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (10, "light_stickman_naruto", 8, 1, 0)""", 0, null)
      }
      // Step 4 locks rows 0 and 9. An UPDATE whose id matches no row changes nothing and raises no
      // error, so this step succeeds even if row 0 was never inserted.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """UPDATE training_project SET is_locked=1 WHERE id=0""", 0, null)
        driver.execute(null, """UPDATE training_project SET is_locked=1 WHERE id=9""", 0, null)
      }
      // Step 5 adds is_lock_new_lesson and is_need_unlock_new_lesson, both set to 0 on existing
      // rows. The INSERTs that follow must give seven values in column order. Rows 11 and 12 start
      // unlocked with is_lock_new_lesson 1 and is_need_unlock_new_lesson 0.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """ALTER TABLE training_project ADD COLUMN is_lock_new_lesson INTEGER NOT NULL DEFAULT 0""", 0, null)
        driver.execute(null, """ALTER TABLE training_project ADD COLUMN is_need_unlock_new_lesson INTEGER NOT NULL DEFAULT 0""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (11, "light_garland", 3, 1, 0, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (12, "light_boat", 8, 1, 0, 1, 0)""", 0, null)
        // Step 5 also makes sure lock_stickers_pack exists and adds pack 6 unlocked, with an icon
        // name that step 14 later replaces.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS  lock_stickers_pack(
            |id INTEGER NOT NULL PRIMARY KEY,
            |icon TEXT NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """INSERT INTO "lock_stickers_pack" VALUES (6, "sticker_pack7_icon", 0)""", 0, null)
      }
      // Step 6 replaces rows 11 and 12 by deleting and then inserting instead of using UPDATE,
      // which works whether or not the rows exist. The new rows are locked (is_locked 1) and have
      // is_lock_new_lesson back at 0, the reverse of what step 5 stored.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_lock_new_lesson INTEGER NOT NULL,
            |is_need_unlock_new_lesson INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """DELETE FROM training_project WHERE id=11""", 0, null)
        driver.execute(null, """DELETE FROM training_project WHERE id=12""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (11, "light_garland", 3, 1, 1, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (12, "light_boat", 8, 1, 1, 0, 0)""", 0, null)
      }
      // Step 7 adds is_watermark to an existing draw_project with default 1, so every project
      // already there at upgrade time gets is_watermark 1.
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
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN is_watermark INTEGER NOT NULL DEFAULT 1""", 0, null)
      }
      // Step 8 adds is_completed (default 0) to training_project. From here the INSERTs give eight
      // values until step 10 adds a ninth column. Rows 13 and 14 start locked and not completed.
      if (oldVersion <= 8 && newVersion > 8) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_lock_new_lesson INTEGER NOT NULL,
            |is_need_unlock_new_lesson INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """ALTER TABLE training_project ADD COLUMN is_completed INTEGER NOT NULL DEFAULT 0""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (13, "light_frog", 5, 1, 1, 0, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (14, "light_ghost", 8, 1, 1, 0, 0, 0)""", 0, null)
      }
      // Step 9 adds rows 15 to 19, all locked, then sets complication to 2 on rows 0, 2, 9, 12, 13
      // and 14. For any of those ids that is not in the table, the UPDATE changes nothing.
      if (oldVersion <= 9 && newVersion > 9) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_lock_new_lesson INTEGER NOT NULL,
            |is_need_unlock_new_lesson INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (15, "light_dumplings", 8, 1, 1, 0, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (16, "middle_discodog", 8, 1, 1, 0, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (17, "middle_bongocat", 4, 2, 1, 0, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (18, "light_emoji", 5, 1, 1, 0, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (19, "light_duck", 6, 1, 1, 0, 0, 0)""", 0, null)
        // The complication updates run after the INSERTs, but they touch none of the rows just
        // inserted, so the order between the two groups does not change the result.
        driver.execute(null, """UPDATE training_project SET complication=2 WHERE id=0""", 0, null)
        driver.execute(null, """UPDATE training_project SET complication=2 WHERE id=2""", 0, null)
        driver.execute(null, """UPDATE training_project SET complication=2 WHERE id=9""", 0, null)
        driver.execute(null, """UPDATE training_project SET complication=2 WHERE id=12""", 0, null)
        driver.execute(null, """UPDATE training_project SET complication=2 WHERE id=13""", 0, null)
        driver.execute(null, """UPDATE training_project SET complication=2 WHERE id=14""", 0, null)
      }
      // Step 10 adds is_ai_lesson (default 0) to training_project and inserts row 20 with nine
      // values, the last being is_ai_lesson 1. No other training_project row in this file gets
      // is_ai_lesson 1.
      if (oldVersion <= 10 && newVersion > 10) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_lock_new_lesson INTEGER NOT NULL,
            |is_need_unlock_new_lesson INTEGER NOT NULL,
            |is_completed INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """ALTER TABLE training_project ADD COLUMN is_ai_lesson INTEGER NOT NULL DEFAULT 0""", 0, null)
        driver.execute(null, """INSERT INTO "training_project" VALUES (20, "light_magic_dance", 8, 1, 1, 0, 0, 0, 1)""", 0, null)
        // Step 10 also adds is_ai_lesson (default 0) and is_disable_generation (default 1) to an
        // existing draw_project, so projects there at upgrade time get is_ai_lesson 0 and
        // is_disable_generation 1.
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
            |is_watermark INTEGER NOT NULL,
            |is_disable_generation INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN is_ai_lesson INTEGER NOT NULL DEFAULT 0""", 0, null)
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN is_disable_generation INTEGER NOT NULL DEFAULT 1""", 0, null)
        // Step 10 is where the events table is added. Its definition is the same as in create, so
        // an upgraded database and a new one have the same events table.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS events(
            |id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
            |name TEXT NOT NULL,
            |param TEXT NOT NULL,
            |version TEXT
            |)
            """.trimMargin(), 0, null)
      }
      // Step 11 creates lessons with six columns and seeds ids 0 to 19; only id 0 starts unlocked.
      // Step 15 later gives these rows new ids by matching on name. So the ids used in steps 12
      // and 13 refer to this numbering, not to the one create uses.
      if (oldVersion <= 11 && newVersion > 11) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS lessons(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_completed INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Rows are (id, name, count_frame, complication, is_locked, is_completed). Row 0,
        // light_stickman_naruto, has 8 frames, complication 1 and is the only unlocked lesson.
        driver.execute(null, """INSERT INTO "lessons" VALUES (0, "light_stickman_naruto", 8, 1, 0, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (1, "light_dumplings", 8, 1, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (2, "light_duck", 6, 1, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (3, "light_emoji", 5, 1, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (4, "light_stickman_fortnight", 8, 1, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (5, "light_garland", 3, 1, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (6, "light_frog", 5, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (7, "light_boat", 8, 3, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (8, "light_fire", 8, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (9, "middle_discodog", 8, 1, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (10, "light_ghost", 8, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (11, "middle_bongocat", 4, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (12, "light_fox", 10, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (13, "light_bird", 10, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (14, "middle_cat", 6, 1, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (15, "middle_explosion", 15, 3, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (16, "middle_walk", 27, 3, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (17, "hard_cat", 12, 2, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (18, "hard_wolf", 13, 3, 1, 0)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (19, "hard_dance", 18, 3, 1, 0)""", 0, null)
        // magics, with two rows, is another table made only through migration; create has no
        // matching table.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS magics(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """INSERT INTO "magics" VALUES (0, "light_magic_dance", 16)""", 0, null)
        driver.execute(null, """INSERT INTO "magics" VALUES (1, "coming_soon", 0)""", 0, null)
        // Step 11 seeds human_animations ids 0 to 8, with only id 0 unlocked. If the table already
        // held any of these ids, the primary key would reject the INSERT, so this step needs the
        // table to be new or empty.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS human_animations(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (0, "hip_hop_dancing_1", 0)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (1, "hip_hop_dancing_2", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (2, "locking_hip_hop_dance", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (3, "snake_hip_hop_dance", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (4, "swing_dancing", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (5, "cheering", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (6, "twist_dance", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (7, "capoeira", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (8, "punching_bag", 1)""", 0, null)
      }
      // Step 12 renames animation 0, adds ids 9 to 22 (all locked), and adds a lesson_type column
      // to both lessons and draw_project.
      if (oldVersion <= 12 && newVersion > 12) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS human_animations(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Inside the triple-quoted string, the double-quoted words are SQL identifiers first.
        // SQLite reads them as strings only because human_animations has no column named
        // hip_hop_dancing or hip_hop_dancing_1. After this rename, the name is the same one create
        // seeds for id 0.
        driver.execute(null, """UPDATE human_animations SET name="hip_hop_dancing" WHERE name="hip_hop_dancing_1"""", 0, null)
        // The fourteen new animations are inserted locked. Step 17 later unlocks ids 9, 15, 17, 19
        // and 20 among them.
        driver.execute(null, """INSERT INTO "human_animations" VALUES (9, "standing_greeting", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (10, "wave_dancing", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (11, "robot_hip_hop_dance", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (12, "samba_dancing_2", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (13, "samba_dancing_3", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (14, "zombie_walk_new", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (15, "dancing_twerk", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (16, "thriller_part", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (17, "hip_hop_dancing_3", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (18, "samba_dancing", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (19, "wave_hip_hop_dance", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (20, "silly_dancing", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (21, "floating", 1)""", 0, null)
        driver.execute(null, """INSERT INTO "human_animations" VALUES (22, "chicken_dance", 1)""", 0, null)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS lessons(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_completed INTEGER NOT NULL,
            |lesson_type INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // lesson_type is 0 for every existing row at first. Each of ids 0 to 19 is then given its
        // type explicitly, so no row from step 11 stays at 0. Later lesson INSERTs pass
        // lesson_type as their seventh value.
        driver.execute(null, """ALTER TABLE lessons ADD COLUMN lesson_type INTEGER NOT NULL DEFAULT 0""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=0""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=3 WHERE id=1""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=4 WHERE id=2""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=2 WHERE id=3""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=4""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=3 WHERE id=5""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=4 WHERE id=6""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=2 WHERE id=7""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=8""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=3 WHERE id=9""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=4 WHERE id=10""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=2 WHERE id=11""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=12""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=13""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=14""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=15""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=16""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=17""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=18""", 0, null)
        driver.execute(null, """UPDATE lessons SET lesson_type=1 WHERE id=19""", 0, null)
        // Ids 20 to 26 are new lessons, all locked and not completed, inserted with seven values
        // to fit the wider table.
        driver.execute(null, """INSERT INTO "lessons" VALUES (20, "light_tall_stickman_dance", 5, 1, 1, 0, 1)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (21, "light_bush_stickman", 8, 1, 1, 0, 4)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (22, "medium_cat_huh", 6, 2, 1, 0, 4)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (23, "medium_dog_cool", 5, 2, 1, 0, 4)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (24, "light_ufo", 6, 1, 1, 0, 2)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (25, "medium_egg", 4, 2, 1, 0, 3)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (26, "hard_bear_rainbow", 12, 3, 1, 0, 3)""", 0, null)
        // Adds lesson_type (default 0) to an existing draw_project, so projects made before this
        // step read lesson_type 0.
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
            |is_watermark INTEGER NOT NULL,
            |is_ai_lesson INTEGER NOT NULL,
            |is_disable_generation INTEGER NOT NULL,
            |lesson_type INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN lesson_type INTEGER NOT NULL DEFAULT 0""", 0, null)
      }
      // Step 13 sets complication on eight lessons using step-11 ids. Each value written equals
      // what step 11 inserted for that id. For example, id 7 (light_boat) gets 3 and id 12
      // (light_fox) gets 2. So only rows whose complication had changed since step 11 end up
      // different.
      if (oldVersion <= 13 && newVersion > 13) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS lessons(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_completed INTEGER NOT NULL,
            |lesson_type INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Plain strings are used here instead of triple quotes. They contain no double quotes, so
        // the SQL is the same as in the other blocks.
        driver.execute(null, "UPDATE lessons SET complication = 1 WHERE id = 4",
            0, null)
        driver.execute(null, "UPDATE lessons SET complication = 1 WHERE id = 9",
            0, null)
        driver.execute(null, "UPDATE lessons SET complication = 1 WHERE id = 14",
            0, null)
        driver.execute(null, "UPDATE lessons SET complication = 3 WHERE id = 7",
            0, null)
        driver.execute(null, "UPDATE lessons SET complication = 2 WHERE id = 12",
            0, null)
        driver.execute(null, "UPDATE lessons SET complication = 2 WHERE id = 17",
            0, null)
        driver.execute(null, "UPDATE lessons SET complication = 3 WHERE id = 15",
            0, null)
        driver.execute(null, "UPDATE lessons SET complication = 3 WHERE id = 16",
            0, null)
      }
      // Step 14 sets the icon of packs 0 to 6 by id. UPDATE never inserts, so a pack missing from
      // the table stays missing.
      if (oldVersion <= 14 && newVersion > 14) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS  lock_stickers_pack(
            |id INTEGER NOT NULL PRIMARY KEY,
            |icon TEXT NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // The new names match the icon column that create seeds, so upgraded and new databases end
        // with the same seven icon names.
        driver.execute(null,
            """UPDATE lock_stickers_pack SET icon = "stickerpack_smile_bw" WHERE id = 0""",
            0, null)
        driver.execute(null,
            """UPDATE lock_stickers_pack SET icon = "stickerpack_smile_color" WHERE id = 1""",
            0, null)
        driver.execute(null,
            """UPDATE lock_stickers_pack SET icon= "stickerpack_earth" WHERE id = 2""",
            0, null)
        driver.execute(null,
            """UPDATE lock_stickers_pack SET icon = "stickerpack_space" WHERE id = 3""",
            0, null)
        driver.execute(null,
            """UPDATE lock_stickers_pack SET icon = "stickerpack_boom" WHERE id = 4""",
            0, null)
        driver.execute(null,
            """UPDATE lock_stickers_pack SET icon = "stickerpack_wow" WHERE id = 5""",
            0, null)
        driver.execute(null,
            """UPDATE lock_stickers_pack SET icon = "stickerpack_lessons" WHERE id = 6""",
            0, null)
      }
      // Step 15 rebuilds lessons as a 45-row table with new ids. It fills new_lessons with default
      // rows, copies each old is_locked and is_completed across by matching name, then drops the
      // old table and renames the new one. Progress is kept only for lessons whose name did not
      // change; old lessons missing from the new list are lost with the old table.
      if (oldVersion <= 15 && newVersion > 15) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS new_lessons (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    count_frame INTEGER NOT NULL,
            |    complication INTEGER NOT NULL,
            |    is_locked INTEGER NOT NULL,
            |    is_completed INTEGER NOT NULL,
            |    lesson_type INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Rows are in seven-column order, and every row except id 0 starts locked and not
        // completed. These are the values used whenever the old table has no lesson with the same
        // name.
        driver.execute(null, """
            |INSERT INTO new_lessons (id, name, count_frame, complication, is_locked, is_completed, lesson_type) VALUES
            |(0, 'light_stickman_naruto', 8, 1, 0, 0, 1),
            |(1, 'medium_stickman_santa', 16, 2, 1, 0, 3),
            |(2, 'light_stickman_machete', 7, 1, 1, 0, 4),
            |(3, 'light_stickman_basketball', 7, 1, 1, 0, 2),
            |(4, 'light_stickman_fight', 5, 1, 1, 0, 1),
            |(5, 'light_garland', 3, 1, 1, 0, 3),
            |(6, 'light_stickman_tease', 5, 1, 1, 0, 4),
            |(7, 'light_stickman_football', 9, 1, 1, 0, 2),
            |(8, 'light_stickman_funny_gait', 8, 1, 1, 0, 1),
            |(9, 'light_stickman_fireball', 7, 1, 1, 0, 3),
            |(10, 'light_stickman_kenny', 6, 1, 1, 0, 4),
            |(11, 'light_emoji', 5, 1, 1, 0, 2),
            |(12, 'light_stickman_jump', 6, 1, 1, 0, 1),
            |(13, 'light_stickman_drums', 8, 1, 1, 0, 3),
            |(14, 'light_bush_stickman', 8, 1, 1, 0, 4),
            |(15, 'light_stickman_dislike', 8, 1, 1, 0, 2),
            |(16, 'light_tall_stickman_dance', 5, 1, 1, 0, 1),
            |(17, 'light_stickman_stick', 12, 1, 1, 0, 3),
            |(18, 'medium_stickman_sword', 6, 2, 1, 0, 4),
            |(19, 'light_stickman_like', 5, 1, 1, 0, 2),
            |(20, 'light_stickman_fortnight', 8, 1, 1, 0, 1),
            |(21, 'light_stickman_hearts', 4, 1, 1, 0, 3),
            |(22, 'medium_stickman_wizard', 8, 2, 1, 0, 4),
            |(23, 'light_ufo', 6, 1, 1, 0, 2),
            |(24, 'medium_stickman_boxing', 13, 2, 1, 0, 1),
            |(25, 'light_dumplings', 8, 1, 1, 0, 3),
            |(26, 'light_duck', 6, 1, 1, 0, 4),
            |(27, 'middle_bongocat', 4, 2, 1, 0, 2),
            |(28, 'middle_cat', 6, 1, 1, 0, 1),
            |(29, 'middle_discodog', 8, 1, 1, 0, 3),
            |(30, 'medium_cat_huh', 6, 2, 1, 0, 4),
            |(31, 'light_boat', 8, 3, 1, 0, 2),
            |(32, 'light_fire', 8, 2, 1, 0, 1),
            |(33, 'medium_egg', 4, 2, 1, 0, 3),
            |(34, 'medium_dog_cool', 5, 2, 1, 0, 4),
            |(35, 'light_fox', 10, 2, 1, 0, 1),
            |(36, 'hard_bear_rainbow', 12, 3, 1, 0, 3),
            |(37, 'light_frog', 5, 2, 1, 0, 4),
            |(38, 'light_bird', 10, 2, 1, 0, 1),
            |(39, 'light_ghost', 8, 2, 1, 0, 4),
            |(40, 'hard_cat', 12, 2, 1, 0, 1),
            |(41, 'middle_explosion', 15, 3, 1, 0, 1),
            |(42, 'hard_wolf', 13, 3, 1, 0, 1),
            |(43, 'hard_dance', 18, 3, 1, 0, 1),
            |(44, 'middle_walk', 27, 3, 1, 0, 1)
            """.trimMargin(), 0, null)
        // The UPDATE has no WHERE, so it changes all 45 rows. For each row, the scalar subquery
        // looks up the old row by name. COALESCE uses the old value when one is found and the new
        // default when the subquery returns NULL. Example: if the old lessons had light_fox with
        // is_locked 0, new row 35 becomes unlocked. medium_stickman_santa has no old match and
        // keeps is_locked 1.
        driver.execute(null, """
            |UPDATE new_lessons
            |SET
            |    is_locked = COALESCE((SELECT is_locked FROM lessons WHERE lessons.name = new_lessons.name), new_lessons.is_locked),
            |    is_completed = COALESCE((SELECT is_completed FROM lessons WHERE lessons.name = new_lessons.name), new_lessons.is_completed)
            """.trimMargin(), 0, null)
        // The old table is dropped first because RENAME TO fails while a table named lessons still
        // exists. After the rename, lessons uses the step-15 ids that step 16 relies on.
        driver.execute(null, """DROP TABLE lessons""", 0, null)
        driver.execute(null, """ALTER TABLE new_lessons RENAME TO lessons""", 0, null)
      }
      // Step 16 unlocks a fixed set of lessons and training projects by id. The lesson ids use the
      // numbering step 15 just set up; for example, id 2 is light_stickman_machete and id 43 is
      // hard_dance. Ids 0, 1, 4, 9, 14, 18, 22, 24, 31, 32, 36, 41 and 44 are left unchanged.
      if (oldVersion <= 16 && newVersion > 16) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS lessons (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    count_frame INTEGER NOT NULL,
            |    complication INTEGER NOT NULL,
            |    is_locked INTEGER NOT NULL,
            |    is_completed INTEGER NOT NULL,
            |    lesson_type INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Setting is_locked to 0 on a row that is already unlocked leaves it as it was, so running
        // these updates does not depend on the user's progress.
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 2",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 3",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 5",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 6",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 7",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 8",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 10",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 11",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 12",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 13",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 15",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 16",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 17",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 19",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 20",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 21",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 23",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 25",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 26",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 27",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 28",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 29",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 30",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 33",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 34",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 35",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 37",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 38",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 39",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 40",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 42",
            0, null)
        driver.execute(null, "UPDATE lessons SET is_locked = 0 WHERE id = 43",
            0, null)
        // training_project is declared here with the nine columns it has after step 10, so a
        // missing table gets its full shape before the UPDATEs. Ids 1 to 3, 6 to 9, 11 and 13 to
        // 19 are unlocked, and ids with no row are simply not matched.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS training_project(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_lock_new_lesson INTEGER NOT NULL,
            |is_need_unlock_new_lesson INTEGER NOT NULL,
            |is_completed INTEGER NOT NULL,
            |is_ai_lesson INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 1",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 2",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 3",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 6",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 7",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 8",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 9",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 11",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 13",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 14",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 15",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 16",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 17",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 18",
            0, null)
        driver.execute(null, "UPDATE training_project SET is_locked = 0 WHERE id = 19",
            0, null)
      }
      // Step 17 rebuilds lessons again. It adds is_available, is_new, level and module and grows
      // to 55 rows (ids 0 to 54), five per level across levels 1 to 11. As in step 15, it copies
      // progress across by name, then drops the old table and renames the new one.
      if (oldVersion <= 17 && newVersion > 17) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS new_lessons (
            |    id INTEGER NOT NULL PRIMARY KEY,
            |    name TEXT NOT NULL,
            |    count_frame INTEGER NOT NULL,
            |    complication INTEGER NOT NULL,
            |    is_locked INTEGER NOT NULL,
            |    is_completed INTEGER NOT NULL,
            |    lesson_type INTEGER NOT NULL,
            |    is_available INTEGER NOT NULL,
            |    is_new INTEGER NOT NULL,
            |    level INTEGER NOT NULL,
            |    module INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // The is_new and is_available values given here do not last, because the UPDATE that
        // follows recomputes both for every row. The other columns match create's seed rows 0 to
        // 54, except that is_repeat_locked does not exist yet.
        driver.execute(null, """
            |INSERT INTO new_lessons (
            |    id,
            |    name,
            |    count_frame,
            |    complication,
            |    is_locked,
            |    is_completed,
            |    lesson_type,
            |    is_available,
            |    is_new,
            |    level,
            |    module
            |) VALUES
            |(0, 'light_stickman_naruto', 8, 1, 0, 0, 1, 1, 0, 1, 1),
            |(1, 'light_stickman_basketball', 7, 1, 1, 0, 2, 0, 0, 1, 1),
            |(2, 'light_stickman_kenny', 6, 1, 1, 0, 4, 0, 0, 1, 1),
            |(3, 'light_stickman_fortnight', 8, 1, 1, 0, 1, 0, 0, 1, 1),
            |(4, 'hip_hop_dancing', 1, 1, 1, 0, 5, 0, 0, 1, 1),
            |
            |(5, 'light_stickman_fireball', 7, 1, 1, 0, 3, 0, 0, 2, 1),
            |(6, 'light_stickman_fight', 5, 1, 1, 0, 1, 0, 0, 2, 1),
            |(7, 'light_stickman_machete', 7, 1, 1, 0, 4, 0, 0, 2, 1),
            |(8, 'light_stickman_stick', 12, 1, 1, 0, 3, 0, 0, 2, 1),
            |(9, 'capoeira', 1, 1, 1, 0, 5, 0, 0, 2, 1),
            |
            |(10, 'light_stickman_drums', 8, 1, 1, 0, 3, 0, 0, 3, 1),
            |(11, 'light_stickman_football', 9, 1, 1, 0, 2, 0, 0, 3, 1),
            |(12, 'light_stickman_hearts', 4, 1, 1, 0, 3, 0, 0, 3, 1),
            |(13, 'light_stickman_funny_gait', 8, 1, 1, 0, 1, 0, 0, 3, 1),
            |(14, 'dancing_twerk', 1, 1, 1, 0, 5, 0, 0, 3, 1),
            |
            |(15, 'light_emoji', 5, 1, 1, 0, 2, 0, 0, 4, 2),
            |(16, 'light_stickman_tease', 5, 1, 1, 0, 4, 0, 0, 4, 2),
            |(17, 'light_stickman_dislike', 8, 1, 1, 0, 2, 0, 0, 4, 2),
            |(18, 'light_stickman_jump', 6, 1, 1, 0, 1, 0, 0, 4, 2),
            |(19, 'standing_greeting', 1, 1, 1, 0, 5, 0, 0, 4, 2),
            |
            |(20, 'light_garland', 3, 1, 1, 0, 3, 0, 0, 5, 2),
            |(21, 'middle_bongocat', 4, 2, 1, 0, 2, 0, 0, 5, 2),
            |(22, 'light_duck', 6, 1, 1, 0, 4, 0, 0, 5, 2),
            |(23, 'light_ufo', 6, 1, 1, 0, 2, 0, 0, 5, 2),
            |(24, 'swing_dancing', 1, 1, 1, 0, 5, 0, 0, 5, 2),
            |
            |(25, 'light_tall_stickman_dance', 5, 1, 1, 0, 1, 0, 0, 6, 2),
            |(26, 'middle_discodog', 8, 1, 1, 0, 3, 0, 0, 6, 2),
            |(27, 'light_dumplings', 8, 1, 1, 0, 3, 0, 0, 6, 2),
            |(28, 'hard_dance', 18, 3, 1, 0, 1, 0, 0, 6, 2),
            |(29, 'hip_hop_dancing_3', 1, 1, 1, 0, 5, 0, 0, 6, 2),
            |
            |(30, 'light_frog', 5, 2, 1, 0, 4, 0, 0, 7, 2),
            |(31, 'middle_cat', 6, 1, 1, 0, 1, 0, 0, 7, 2),
            |(32, 'medium_cat_huh', 6, 2, 1, 0, 4, 0, 0, 7, 2),
            |(33, 'light_bird', 10, 2, 1, 0, 1, 0, 0, 7, 2),
            |(34, 'wave_hip_hop_dance', 1, 1, 1, 0, 5, 0, 0, 7, 2),
            |
            |(35, 'light_bush_stickman', 8, 1, 1, 0, 4, 0, 0, 8, 2),
            |(36, 'medium_stickman_boxing', 13, 2, 1, 0, 1, 0, 0, 8, 2),
            |(37, 'medium_stickman_sword', 6, 2, 1, 0, 4, 0, 0, 8, 2),
            |(38, 'medium_stickman_wizard', 8, 2, 1, 0, 4, 0, 0, 8, 2),
            |(39, 'snake_hip_hop_dance', 1, 1, 1, 0, 5, 0, 0, 8, 2),
            |
            |(40, 'light_fox', 10, 2, 1, 0, 1, 0, 0, 9, 2),
            |(41, 'light_ghost', 8, 2, 1, 0, 4, 0, 0, 9, 2),
            |(42, 'medium_egg', 4, 2, 1, 0, 3, 0, 0, 9, 2),
            |(43, 'medium_dog_cool', 5, 2, 1, 0, 4, 0, 0, 9, 2),
            |(44, 'silly_dancing', 1, 1, 1, 0, 5, 0, 0, 9, 2),
            |
            |(45, 'light_fire', 8, 2, 1, 0, 1, 0, 0, 10, 2),
            |(46, 'light_stickman_like', 5, 1, 1, 0, 2, 0, 0, 10, 2),
            |(47, 'hard_cat', 12, 2, 1, 0, 1, 0, 0, 10, 2),
            |(48, 'middle_explosion', 15, 3, 1, 0, 1, 0, 0, 10, 2),
            |(49, 'locking_hip_hop_dance', 1, 1, 1, 0, 5, 0, 0, 10, 2),
            |
            |(50, 'middle_walk', 27, 3, 1, 0, 1, 0, 0, 11, 2),
            |(51, 'hard_bear_rainbow', 12, 3, 1, 0, 3, 0, 0, 11, 2),
            |(52, 'light_boat', 8, 3, 1, 0, 2, 0, 0, 11, 2),
            |(53, 'hard_wolf', 13, 3, 1, 0, 1, 0, 0, 11, 2),
            |(54, 'hip_hop_dancing_2', 1, 1, 1, 0, 5, 0, 0, 11, 2)
            """.trimMargin(), 0, null)
        // With no WHERE, every row is updated. is_locked and is_completed follow step 15's rule:
        // the old value by name, otherwise the default, with LIMIT 1 picking one row if several
        // old lessons share a name. is_new and is_available both become 1 only when the copied
        // lesson is unlocked and not completed, and 0 otherwise. Example: light_fox copied as
        // locked 0 and completed 0 gives is_new 1 and is_available 1. If it was completed, both
        // are 0. hip_hop_dancing was not in the old table, so it stays locked with both at 0.
        driver.execute(null, """
            |UPDATE new_lessons
            |SET
            |    is_locked = COALESCE(
            |        (SELECT is_locked FROM lessons WHERE lessons.name = new_lessons.name LIMIT 1),
            |        new_lessons.is_locked
            |    ),
            |    is_completed = COALESCE(
            |        (SELECT is_completed FROM lessons WHERE lessons.name = new_lessons.name LIMIT 1),
            |        new_lessons.is_completed
            |    ),
            |    is_new = CASE
            |        WHEN COALESCE(
            |                (SELECT is_locked FROM lessons WHERE lessons.name = new_lessons.name LIMIT 1),
            |                new_lessons.is_locked
            |            ) = 0
            |             AND COALESCE(
            |                (SELECT is_completed FROM lessons WHERE lessons.name = new_lessons.name LIMIT 1),
            |                new_lessons.is_completed
            |            ) = 0
            |        THEN 1
            |        ELSE 0
            |    END,
            |    is_available = CASE
            |            WHEN COALESCE(
            |                    (SELECT is_locked FROM lessons WHERE lessons.name = new_lessons.name LIMIT 1),
            |                    new_lessons.is_locked
            |                ) = 0
            |                 AND COALESCE(
            |                    (SELECT is_completed FROM lessons WHERE lessons.name = new_lessons.name LIMIT 1),
            |                    new_lessons.is_completed
            |                ) = 0
            |            THEN 1
            |            ELSE 0
            |        END
            """.trimMargin(), 0, null)
        // Same drop-then-rename order as step 15. Afterwards lessons uses the step-17 ids 0 to 54,
        // which steps 18 and 19 build on.
        driver.execute(null, """DROP TABLE lessons""", 0, null)
        driver.execute(null, """ALTER TABLE new_lessons RENAME TO lessons""", 0, null)
        // Adds count_draw_project with default 1 to draw_project. There is no CREATE IF NOT EXISTS
        // before it, unlike the earlier draw_project changes, so this step needs draw_project to
        // exist already.
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN count_draw_project INTEGER NOT NULL DEFAULT 1""", 0, null)
        // Unlocks ten animations by id. Together with id 0, unlocked since step 11, this gives the
        // same unlocked set that create seeds.
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS human_animations(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |is_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 1",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 2",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 3",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 4",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 7",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 9",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 15",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 17",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 19",
            0, null)
        driver.execute(null, "UPDATE human_animations SET is_locked = 0 WHERE id = 20",
            0, null)
      }
      // Step 18 changes lessons and draw_project with no CREATE IF NOT EXISTS first, so both
      // tables must already exist. The lesson is unlocked by name because steps 15 and 17 gave
      // lessons new ids. Its is_available and is_new are not changed.
      if (oldVersion <= 18 && newVersion > 18) {
        driver.execute(null, """UPDATE lessons SET is_locked=0 WHERE name='hip_hop_dancing'""", 0, null)
        // Every existing lesson gets is_repeat_locked 1 from the default. It becomes the twelfth
        // column, which matches create's layout.
        driver.execute(null, """ALTER TABLE lessons ADD COLUMN is_repeat_locked INTEGER NOT NULL DEFAULT 1""", 0, null)
        // Projects already there get is_old 1 and is_completed_as_lesson 1 from the defaults, so
        // every project present at upgrade gets the same values whatever it contains.
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN is_old INTEGER NOT NULL DEFAULT 1""", 0, null)
        driver.execute(null, """ALTER TABLE draw_project ADD COLUMN is_completed_as_lesson INTEGER NOT NULL DEFAULT 1""", 0, null)
      }
      // Step 19 adds level 12 (module 3), ids 55 to 59, all locked. The CREATE declares the
      // twelve-column shape that steps 17 and 18 produce, so a missing table would be ready for
      // these twelve-value INSERTs. If any of ids 55 to 59 already exists, the primary key rejects
      // that INSERT.
      if (oldVersion <= 19 && newVersion > 19) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS lessons(
            |id INTEGER NOT NULL PRIMARY KEY,
            |name TEXT NOT NULL,
            |count_frame INTEGER NOT NULL,
            |complication INTEGER NOT NULL,
            |is_locked INTEGER NOT NULL,
            |is_completed INTEGER NOT NULL,
            |lesson_type INTEGER NOT NULL,
            |is_available INTEGER NOT NULL,
            |is_new INTEGER NOT NULL,
            |level INTEGER NOT NULL,
            |module INTEGER NOT NULL,
            |is_repeat_locked INTEGER NOT NULL
            |)
            """.trimMargin(), 0, null)
        // Each row is in the same twelve-column order as create's seed rows 55 to 59 and has the
        // same values, so an upgraded database ends with the same level-12 lessons as a new one.
        driver.execute(null, """INSERT INTO "lessons" VALUES (55, 'stickman_disappearance', 8, 1, 1, 0, 4, 0, 0, 12, 3, 1)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (56, 'stickman_stick_hit', 6, 1, 1, 0, 1, 0, 0, 12, 3, 1)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (57, 'stickman_american_football', 8, 1, 1, 0, 2, 0, 0, 12, 3, 1)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (58, 'stickman_santa', 16, 2, 1, 0, 3, 0, 0, 12, 3, 1)""", 0, null)
        driver.execute(null, """INSERT INTO "lessons" VALUES (59, 'chicken_dance', 1, 1, 1, 0, 5, 0, 0, 12, 3, 1)""", 0, null)
      }
      // A newVersion above 20 runs the same steps as 20, because no block is guarded beyond step
      // 19.
      return QueryResult.Unit
    }
  }
}
