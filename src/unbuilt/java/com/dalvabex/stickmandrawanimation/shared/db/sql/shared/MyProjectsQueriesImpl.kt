/*
 * Implements the reads and writes on the `draw_project` table using SQLDelight's generated-query
 * pattern. Each read returns a `Query` that is registered in one of three listener lists; its
 * mapper turns each cursor row into a caller-chosen type. The plain overloads map rows into
 * `Draw_project`. Every write runs its statement through the driver and then calls `notifyQueries`
 * on all three lists, so any live query re-runs and its observers see the change.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.db.sql.Draw_project
import com.dalvabex.stickmandrawanimation.db.sql.MyProjectsQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MyProjectsQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MyProjectsQueries {
  /**
   * Holds the live queries for one select statement; `notifyQueries` reads these lists through
   * `database.myProjectsQueries`, so the instance reached that way is the one whose listeners get
   * notified.
   */
  internal val getMyProjects: MutableList<Query<*>> = copyOnWriteList()

  internal val getMaxIdProject: MutableList<Query<*>> = copyOnWriteList()

  internal val getProjectById: MutableList<Query<*>> = copyOnWriteList()

  override fun deleteProjectById(id: Long) {
    // The integer is the statement identifier handed to the driver, and the same value is passed
    // to `notifyQueries` below; it must stay unique per statement.
    driver.execute(-165139210, """DELETE FROM draw_project WHERE id=?""", 1) {
          bindLong(1, id)
        }
    // All three selects are notified because removing any row can change the highest id, the full
    // list and a by-id lookup. This happens even when no row matched the id.
    notifyQueries(-165139210) {
      database.myProjectsQueries.getMaxIdProject + database.myProjectsQueries.getProjectById +
          database.myProjectsQueries.getMyProjects
    }
  }

  override fun getMaxIdProject(): Query<Draw_project> = getMaxIdProject { id, folder, name, fps,
      canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format ->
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
      is_mp4_format
    )
  }

  /**
   * `ORDER BY id DESC LIMIT 1` yields at most one row, the project with the largest id, and none
   * when the table is empty.
   */
  override fun <T : Any> getMaxIdProject(mapper: (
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
    is_mp4_format: Long
  ) -> T): Query<T> = Query(-1620645498, getMaxIdProject, driver, "MyProjects.sq",
      "getMaxIdProject", """SELECT * FROM draw_project ORDER BY id DESC LIMIT 1""") { cursor ->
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
      cursor.getLong(11)!!
    )
  }

  override fun getMyProjects(): Query<Draw_project> = getMyProjects { id, folder, name, fps,
      canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format ->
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
      is_mp4_format
    )
  }

  /**
   * There is no `ORDER BY`, so rows arrive in whatever order SQLite returns them.
   */
  override fun <T : Any> getMyProjects(mapper: (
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
    is_mp4_format: Long
  ) -> T): Query<T> = Query(276667986, getMyProjects, driver, "MyProjects.sq", "getMyProjects",
      """SELECT * FROM draw_project""") { cursor ->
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
      cursor.getLong(11)!!
    )
  }

  override fun getProjectById(id: Long): Query<Draw_project> = getProjectById(id) { id_, folder,
      name, fps, canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format ->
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
      is_mp4_format
    )
  }

  /**
   * A dedicated query class is used here because the bound `id` must be kept and rebound each time
   * listeners cause a re-execution.
   */
  override fun <T : Any> getProjectById(id: Long, mapper: (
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
    is_mp4_format: Long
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
      cursor.getLong(11)!!
    )
  }

  override fun insertDrawProject(draw_project: Draw_project) {
    // `INSERT OR REPLACE` overwrites on a key conflict. For example, inserting a project with id 5
    // when row 5 exists deletes that row and stores all twelve new values, so this serves as both
    // create and full update.
    driver.execute(1970730450, """
    |INSERT OR REPLACE INTO draw_project(id, folder, name, fps, canvas_format,
    |width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
    """.trimMargin(), 12) {
          bindLong(1, draw_project.id)
          bindString(2, draw_project.folder)
          bindString(3, draw_project.name)
          bindLong(4, draw_project.fps)
          bindDouble(5, draw_project.canvas_format)
          bindLong(6, draw_project.width)
          bindLong(7, draw_project.height)
          bindLong(8, draw_project.count_frame)
          bindLong(9, draw_project.unlimited_frames)
          // `training_project` is nullable, and a null value is bound as SQL NULL.
          bindString(10, draw_project.training_project)
          bindLong(11, draw_project.is_created)
          bindLong(12, draw_project.is_mp4_format)
        }
    notifyQueries(1970730450) { database.myProjectsQueries.getMaxIdProject +
        database.myProjectsQueries.getProjectById + database.myProjectsQueries.getMyProjects }
  }

  override fun updateUnlimitedFramesById(id: Long) {
    // This sets only the `unlimited_frames` flag to 1 for the matching id and leaves every other
    // column unchanged.
    driver.execute(-1648617242, """UPDATE draw_project SET unlimited_frames=1 WHERE id=?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(-1648617242) {
      database.myProjectsQueries.getMaxIdProject + database.myProjectsQueries.getProjectById +
          database.myProjectsQueries.getMyProjects
    }
  }

  /**
   * It registers itself in the `getProjectById` listener list through the `Query` constructor.
   * Each `execute` runs a fresh by-id select with the stored `id`, and it returns no row when the
   * id is absent.
   */
  private inner class GetProjectByIdQuery<out T : Any>(
    public val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getProjectById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-1460246529,
        """SELECT * FROM draw_project WHERE id=?""", 1) {
      bindLong(1, id)
    }

    /**
     * This gives a readable label of source file and query name instead of the default object
     * string.
     */
    override fun toString(): String = "MyProjects.sq:getProjectById"
  }
}
