/*
 * Runs SQL against the draw_project table through a SqlDriver. Three reads turn cursor rows into
 * either a value built by the caller or a Draw_project, and four writes insert, update or delete
 * rows. Each read belongs to one of the three listener lists declared at the top. Every write,
 * once its statement has run, passes all three lists to notifyQueries, so any query being observed
 * re-runs. Those copy-on-write lists are the only shared state.
 */
package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.Draw_project
import com.dalvabex.stickmandrawanimation.database.sql.MyProjectsQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class MyProjectsQueriesImpl(private val database: StickmanDatabaseImpl, private val driver: SqlDriver) :
        TransacterImpl(driver), MyProjectsQueries {
    /**
     * Holds the getMyProjects queries that currently have listeners, since a Query adds itself
     * here when a listener is added. Writes notify everything in this list.
     */
    internal val getMyProjects: MutableList<Query<*>> = copyOnWriteList()

    internal val getMaxIdProject: MutableList<Query<*>> = copyOnWriteList()

    internal val getProjectById: MutableList<Query<*>> = copyOnWriteList()

    /**
     * The cursor is read by position, so the mapper's argument order must match the table's column
     * order under SELECT *. Column 9, training_project, is the only one read without !!, and a
     * NULL in any other column throws.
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
        is_mp4_format: Long,
        is_watermark: Long
    ) -> T): Query<T> = Query(1125302991, getMyProjects, driver, "MyProjects.sq", "getMyProjects", "SELECT * FROM draw_project") {
        mapper(
            it.getLong(0)!!,
            it.getString(1)!!,
            it.getString(2)!!,
            it.getLong(3)!!,
            it.getDouble(4)!!,
            it.getLong(5)!!,
            it.getLong(6)!!,
            it.getLong(7)!!,
            it.getLong(8)!!,
            it.getString(9),
            it.getLong(10)!!,
            it.getLong(11)!!,
            it.getLong(12)!!
        )
    }

    /**
     * Passes each row's thirteen columns, in the same order, straight to the Draw_project
     * constructor.
     */
    override fun getMyProjects(): Query<Draw_project> = getMyProjects { id, folder, name, fps, canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created,
            is_mp4_format, is_watermark ->
        Draw_project(id, folder, name, fps, canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format, is_watermark)
    }

    /**
     * Yields at most one row, the one with the highest id. For example, ids 3, 7 and 5 give the
     * row with id 7, and an empty table gives no row.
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
        is_mp4_format: Long,
        is_watermark: Long
    ) -> T): Query<T> = Query(-2126191933, getMaxIdProject, driver, "MyProjects.sq", "getMaxIdProject", "SELECT * FROM draw_project ORDER BY id DESC LIMIT 1") {
        mapper(
            it.getLong(0)!!,
            it.getString(1)!!,
            it.getString(2)!!,
            it.getLong(3)!!,
            it.getDouble(4)!!,
            it.getLong(5)!!,
            it.getLong(6)!!,
            it.getLong(7)!!,
            it.getLong(8)!!,
            it.getString(9),
            it.getLong(10)!!,
            it.getLong(11)!!,
            it.getLong(12)!!
        )
    }

    override fun getMaxIdProject(): Query<Draw_project> = getMaxIdProject { id, folder, name, fps, canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created,
            is_mp4_format, is_watermark ->
        Draw_project(id, folder, name, fps, canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format, is_watermark)
    }

    /**
     * This is the only read with a bound parameter, so it is built as a GetProjectByIdQuery that
     * keeps id and binds it on every execution.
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
        is_mp4_format: Long,
        is_watermark: Long
    ) -> T): Query<T> = GetProjectByIdQuery(id) {
        mapper(
            it.getLong(0)!!,
            it.getString(1)!!,
            it.getString(2)!!,
            it.getLong(3)!!,
            it.getDouble(4)!!,
            it.getLong(5)!!,
            it.getLong(6)!!,
            it.getLong(7)!!,
            it.getLong(8)!!,
            it.getString(9),
            it.getLong(10)!!,
            it.getLong(11)!!,
            it.getLong(12)!!
        )
    }

    override fun getProjectById(id: Long): Query<Draw_project> = getProjectById(id) { id_, folder, name, fps, canvas_format, width, height, count_frame, unlimited_frames,
            training_project, is_created, is_mp4_format, is_watermark ->
        Draw_project(id_, folder, name, fps, canvas_format, width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format, is_watermark)
    }

    override fun insertDrawProject(draw_project: Draw_project) {
        // OR REPLACE means an insert that clashes with an existing row's unique key overwrites
        // that row instead of failing. The 13 placeholders are bound below in column order.
        driver.execute(1471910863, """
            |INSERT OR REPLACE INTO draw_project(id, folder, name, fps, canvas_format,
            |width, height, count_frame, unlimited_frames, training_project, is_created, is_mp4_format, is_watermark)VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
            """.trimMargin(), 13) {
            bindLong(1, draw_project.id)
            bindString(2, draw_project.folder)
            bindString(3, draw_project.name)
            bindLong(4, draw_project.fps)
            bindDouble(5, draw_project.canvas_format)
            bindLong(6, draw_project.width)
            bindLong(7, draw_project.height)
            bindLong(8, draw_project.count_frame)
            bindLong(9, draw_project.unlimited_frames)
            // training_project may be null and is then stored as NULL, which getString(9) reads
            // back as null.
            bindString(10, draw_project.training_project)
            bindLong(11, draw_project.is_created)
            bindLong(12, draw_project.is_mp4_format)
            bindLong(13, draw_project.is_watermark)
        }
        // This only runs after the statement returns, so if execute throws, no listener is told.
        // All three lists are notified because a write to the table can change the result of every
        // read.
        notifyQueries(1471910863) { database.myProjectsQueries.getMaxIdProject + database.myProjectsQueries.getProjectById + database.myProjectsQueries.getMyProjects }
    }

    override fun updateUnlimitedFramesById(id: Long) {
        // Sets the flag only to 1. An id with no matching row changes nothing and raises no error,
        // but listeners are still notified.
        driver.execute(2075486691, """UPDATE draw_project SET unlimited_frames=1 WHERE id=?""", 1) {
            bindLong(1, id)
        }
        notifyQueries(2075486691) { database.myProjectsQueries.getMaxIdProject + database.myProjectsQueries.getProjectById + database.myProjectsQueries.getMyProjects }
    }

    override fun updateWatermarkById(id: Long) {
        // Only ever clears is_watermark. Apart from a full insert, this class never sets it back
        // to 1.
        driver.execute(-1618633120, """UPDATE draw_project SET is_watermark=0 WHERE id=?""", 1) {
            bindLong(1, id)
        }
        notifyQueries(-1618633120) { database.myProjectsQueries.getMaxIdProject + database.myProjectsQueries.getProjectById + database.myProjectsQueries.getMyProjects }
    }

    override fun deleteProjectById(id: Long) {
        // Deleting an id that does not exist changes nothing. After a delete, getProjectById for
        // that id yields no row.
        driver.execute(-663958797, """DELETE FROM draw_project WHERE id=?""", 1) {
            bindLong(1, id)
        }
        notifyQueries(-663958797) { database.myProjectsQueries.getMaxIdProject + database.myProjectsQueries.getProjectById + database.myProjectsQueries.getMyProjects }
    }

    /**
     * Handing the getProjectById list to Query places this query's listeners where the writes
     * notify them.
     */
    private inner class GetProjectByIdQuery<out T : Any>(public val id: Long, mapper: (SqlCursor) -> T) : Query<T>(getProjectById,
            mapper) {
        /**
         * Runs each time results are fetched, including re-runs after a notification, so the
         * stored id is bound again every time.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-922365150, """SELECT * FROM draw_project WHERE id=?""", 1) {
            bindLong(1, id)
        }

        override fun toString(): String = "MyProjects.sq:getProjectById"
    }
}
