/*
 * Wraps the draw_project table in typed calls. Each read builds a Query that maps every cursor
 * row, by column position, either through a caller's mapper or into a Draw_project. The
 * Draw_project form of each read just passes a constructor lambda to the generic form. Each write
 * runs one statement through the driver and then calls notifyQueries with "draw_project", so every
 * live Query on that table re-runs. Each statement has its own integer key, passed to both
 * driver.execute and notifyQueries.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The driver and notifyQueries both come from the TransacterImpl base, so every statement here
 * goes through the one driver passed in.
 */
public class MyProjectsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Cursor indices 0 to 18 follow the SELECT column order, which is the draw_project column order.
   * Only training_project (9) may be NULL; any other NULL makes its !! throw.
   */
  public fun <T : Any> getMyProjects(mapper: (
    id: Long,
    folder: String,
    name: String,
    fps: Long,
    canvas_format: Double,
    width: Long,
    height: Long,
    count_frame: Long,
    unlimited_frames: Long,
    training_project: String?,
    is_created: Long,
    is_mp4_format: Long,
    is_watermark: Long,
    is_ai_lesson: Long,
    is_disable_generation: Long,
    lesson_type: Long,
    count_draw_project: Long,
    is_old: Long,
    is_completed_as_lesson: Long,
  ) -> T): Query<T> = Query(1_125_302_991, arrayOf("draw_project"), driver, "MyProjects.sq",
      "getMyProjects", "SELECT draw_project.id, draw_project.folder, draw_project.name, draw_project.fps, draw_project.canvas_format, draw_project.width, draw_project.height, draw_project.count_frame, draw_project.unlimited_frames, draw_project.training_project, draw_project.is_created, draw_project.is_mp4_format, draw_project.is_watermark, draw_project.is_ai_lesson, draw_project.is_disable_generation, draw_project.lesson_type, draw_project.count_draw_project, draw_project.is_old, draw_project.is_completed_as_lesson FROM draw_project") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!
    )
  }

  /**
   * The lambda's parameters are positional, not matched by name. Swapping two of the same type,
   * such as width and height, would still compile but would put each column's value in the wrong
   * field.
   */
  public fun getMyProjects(): Query<Draw_project> = getMyProjects { id, folder, name,
      fps, canvas_format, width, height, count_frame, unlimited_frames, training_project,
      is_created, is_mp4_format, is_watermark, is_ai_lesson, is_disable_generation, lesson_type,
      count_draw_project, is_old, is_completed_as_lesson ->
    Draw_project(
      id,
      folder,
      name,
      fps,
      canvas_format,
      width,
      height,
      count_frame,
      unlimited_frames,
      training_project,
      is_created,
      is_mp4_format,
      is_watermark,
      is_ai_lesson,
      is_disable_generation,
      lesson_type,
      count_draw_project,
      is_old,
      is_completed_as_lesson
    )
  }

  /**
   * Only the row with the highest id; an empty table yields no row, so executeAsOneOrNull returns
   * null.
   */
  public fun <T : Any> getMaxIdProject(mapper: (
    id: Long,
    folder: String,
    name: String,
    fps: Long,
    canvas_format: Double,
    width: Long,
    height: Long,
    count_frame: Long,
    unlimited_frames: Long,
    training_project: String?,
    is_created: Long,
    is_mp4_format: Long,
    is_watermark: Long,
    is_ai_lesson: Long,
    is_disable_generation: Long,
    lesson_type: Long,
    count_draw_project: Long,
    is_old: Long,
    is_completed_as_lesson: Long,
  ) -> T): Query<T> = Query(-2_126_191_933, arrayOf("draw_project"), driver, "MyProjects.sq",
      "getMaxIdProject", "SELECT draw_project.id, draw_project.folder, draw_project.name, draw_project.fps, draw_project.canvas_format, draw_project.width, draw_project.height, draw_project.count_frame, draw_project.unlimited_frames, draw_project.training_project, draw_project.is_created, draw_project.is_mp4_format, draw_project.is_watermark, draw_project.is_ai_lesson, draw_project.is_disable_generation, draw_project.lesson_type, draw_project.count_draw_project, draw_project.is_old, draw_project.is_completed_as_lesson FROM draw_project ORDER BY id DESC LIMIT 1") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!
    )
  }

  /**
   * The row is chosen by id, not by when it was written. With ids 3 and 7, replacing row 3 through
   * insertDrawProject still leaves 7 as the result.
   */
  public fun getMaxIdProject(): Query<Draw_project> = getMaxIdProject { id, folder, name,
      fps, canvas_format, width, height, count_frame, unlimited_frames, training_project,
      is_created, is_mp4_format, is_watermark, is_ai_lesson, is_disable_generation, lesson_type,
      count_draw_project, is_old, is_completed_as_lesson ->
    Draw_project(
      id,
      folder,
      name,
      fps,
      canvas_format,
      width,
      height,
      count_frame,
      unlimited_frames,
      training_project,
      is_created,
      is_mp4_format,
      is_watermark,
      is_ai_lesson,
      is_disable_generation,
      lesson_type,
      count_draw_project,
      is_old,
      is_completed_as_lesson
    )
  }

  /**
   * This read needs a bound argument, so it goes through GetProjectByIdQuery rather than the plain
   * Query used by the two reads above. An id with no row yields an empty result.
   */
  public fun <T : Any> getProjectById(id: Long, mapper: (
    id: Long,
    folder: String,
    name: String,
    fps: Long,
    canvas_format: Double,
    width: Long,
    height: Long,
    count_frame: Long,
    unlimited_frames: Long,
    training_project: String?,
    is_created: Long,
    is_mp4_format: Long,
    is_watermark: Long,
    is_ai_lesson: Long,
    is_disable_generation: Long,
    lesson_type: Long,
    count_draw_project: Long,
    is_old: Long,
    is_completed_as_lesson: Long,
  ) -> T): Query<T> = GetProjectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      cursor.getDouble(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getString(9),
      cursor.getLong(10)!!,
      cursor.getLong(11)!!,
      cursor.getLong(12)!!,
      cursor.getLong(13)!!,
      cursor.getLong(14)!!,
      cursor.getLong(15)!!,
      cursor.getLong(16)!!,
      cursor.getLong(17)!!,
      cursor.getLong(18)!!
    )
  }

  /**
   * The row id is named id_ so it does not shadow the id parameter.
   */
  public fun getProjectById(id: Long): Query<Draw_project> = getProjectById(id) { id_, folder, name,
      fps, canvas_format, width, height, count_frame, unlimited_frames, training_project,
      is_created, is_mp4_format, is_watermark, is_ai_lesson, is_disable_generation, lesson_type,
      count_draw_project, is_old, is_completed_as_lesson ->
    Draw_project(
      id_,
      folder,
      name,
      fps,
      canvas_format,
      width,
      height,
      count_frame,
      unlimited_frames,
      training_project,
      is_created,
      is_mp4_format,
      is_watermark,
      is_ai_lesson,
      is_disable_generation,
      lesson_type,
      count_draw_project,
      is_old,
      is_completed_as_lesson
    )
  }

  /**
   * OR REPLACE overwrites a row whose id already exists, so this call also serves as an update.
   * Bind indices follow the column list.
   */
  public fun insertDrawProject(draw_project: Draw_project): QueryResult<Long> {
    // trimMargin strips the leading "|" markers before the SQL reaches SQLite. The 19 is the
    // parameter count and must equal the number of ? placeholders.
    val result = driver.execute(1_471_910_863, """
        |INSERT OR REPLACE INTO draw_project (id, folder, name, fps, canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format, is_watermark, is_ai_lesson, is_disable_generation, lesson_type, count_draw_project, is_old, is_completed_as_lesson)
        |VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 19) {
          // Bind indices start at 0, so index n fills the (n+1)th placeholder and the (n+1)th
          // column in the list above.
          bindLong(0, draw_project.id)
          bindString(1, draw_project.folder)
          bindString(2, draw_project.name)
          bindLong(3, draw_project.fps)
          // canvas_format is the only REAL value, so it is the only column bound with bindDouble.
          bindDouble(4, draw_project.canvas_format)
          bindLong(5, draw_project.width)
          bindLong(6, draw_project.height)
          bindLong(7, draw_project.count_frame)
          bindLong(8, draw_project.unlimited_frames)
          // training_project is the only nullable field. Its null is bound as SQL NULL, which
          // matches the read side, where column 9 has no !!.
          bindString(9, draw_project.training_project)
          bindLong(10, draw_project.is_created)
          bindLong(11, draw_project.is_mp4_format)
          bindLong(12, draw_project.is_watermark)
          bindLong(13, draw_project.is_ai_lesson)
          bindLong(14, draw_project.is_disable_generation)
          bindLong(15, draw_project.lesson_type)
          bindLong(16, draw_project.count_draw_project)
          bindLong(17, draw_project.is_old)
          // Index 18 is the last of the 19 parameters. Adding a column means changing the column
          // list, the placeholders, the count and these binds together.
          bindLong(18, draw_project.is_completed_as_lesson)
        }
    // Notification runs after the write, so queries that re-run see the new row. All reads in this
    // class listen on "draw_project", so each one refreshes.
    notifyQueries(1_471_910_863) { emit ->
      emit("draw_project")
    }
    // The driver's result is handed back unchanged.
    return result
  }

  /**
   * Only ever sets the flag to 1; an unknown id changes nothing.
   */
  public fun updateUnlimitedFramesById(id: Long): QueryResult<Long> {
    // The value 1 is a literal in the SQL, so only the id is bound.
    val result = driver.execute(2_075_486_691, """UPDATE draw_project SET unlimited_frames=1 WHERE id=?""", 1) {
          bindLong(0, id)
        }
    // Listeners re-run even when the id matched no row.
    notifyQueries(2_075_486_691) { emit ->
      emit("draw_project")
    }
    return result
  }

  /**
   * Only ever clears the watermark flag to 0; an unknown id changes nothing.
   */
  public fun updateWatermarkById(id: Long): QueryResult<Long> {
    // Like the other flag updates, this has no parameter for the new value, so restoring the
    // watermark needs a different statement.
    val result = driver.execute(-1_618_633_120, """UPDATE draw_project SET is_watermark=0 WHERE id=?""", 1) {
          bindLong(0, id)
        }
    // This uses its own statement key but emits the same table name, so the same queries refresh.
    notifyQueries(-1_618_633_120) { emit ->
      emit("draw_project")
    }
    return result
  }

  /**
   * Marks the project as completed as a lesson; an unknown id changes nothing.
   */
  public fun setLessonProjectComplete(id: Long): QueryResult<Long> {
    // Only is_completed_as_lesson is written; every other column of the row keeps its value.
    val result = driver.execute(1_939_026_412, """UPDATE draw_project SET is_completed_as_lesson=1 WHERE id=?""", 1) {
          bindLong(0, id)
        }
    notifyQueries(1_939_026_412) { emit ->
      emit("draw_project")
    }
    return result
  }

  /**
   * Deleting an id that does not exist changes no rows, but listeners are still notified.
   */
  public fun deleteProjectById(id: Long): QueryResult<Long> {
    // Only the database row is removed. No file in the project's folder is touched here.
    val result = driver.execute(-663_958_797, """DELETE FROM draw_project WHERE id=?""", 1) {
          bindLong(0, id)
        }
    // Open getProjectById queries for the deleted id re-run and then find no row.
    notifyQueries(-663_958_797) { emit ->
      emit("draw_project")
    }
    return result
  }

  /**
   * Keeps the bound id so the query re-runs with the same argument after a table change.
   */
  private inner class GetProjectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Registers on the same table name that every write in this class emits, so those writes reach
     * this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("draw_project", listener = listener)
    }

    /**
     * Must name the same table as addListener, or the listener stays attached to the driver.
     */
    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("draw_project", listener = listener)
    }

    /**
     * The statement and its bind are rebuilt on each run, so a re-run after a change selects the
     * same project again.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-922_365_150, """SELECT draw_project.id, draw_project.folder, draw_project.name, draw_project.fps, draw_project.canvas_format, draw_project.width, draw_project.height, draw_project.count_frame, draw_project.unlimited_frames, draw_project.training_project, draw_project.is_created, draw_project.is_mp4_format, draw_project.is_watermark, draw_project.is_ai_lesson, draw_project.is_disable_generation, draw_project.lesson_type, draw_project.count_draw_project, draw_project.is_old, draw_project.is_completed_as_lesson FROM draw_project WHERE id=?""", mapper, 1) {
      // This id is the inner class's property, fixed when the query was built.
      bindLong(0, id)
    }

    /**
     * Gives the query a readable name of the form file:method.
     */
    override fun toString(): String = "MyProjects.sq:getProjectById"
  }
}
