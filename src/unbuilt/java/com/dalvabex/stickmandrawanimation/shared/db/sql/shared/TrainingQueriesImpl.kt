/*
 * Runs the SQL for the training_project table and turns its rows into Training_project values or
 * into whatever a caller's mapper builds. Each of the three SELECTs has two overloads: one that
 * builds Training_project, which delegates to a generic one taking a five-column mapper. The
 * generic overloads return Query objects that run their SQL only when executed, and each keeps its
 * listeners in the matching list field. updateTrainingProject writes is_locked and then notifies
 * all three lists, so observers of any SELECT re-query.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.db.sql.TrainingQueries
import com.dalvabex.stickmandrawanimation.db.sql.Training_project
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TrainingQueriesImpl(
    private val database: StickmanDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), TrainingQueries {
    /**
     * Each list holds the listeners of one SELECT. Query adds and removes entries here as it is
     * observed, and updateTrainingProject reads all three lists when it notifies.
     */
    internal val getTrainingProjects: MutableList<Query<*>> = copyOnWriteList()

    internal val getProjectById: MutableList<Query<*>> = copyOnWriteList()

    internal val getTrainingImageListByName: MutableList<Query<*>> = copyOnWriteList()

    /**
     * The lambda parameter is named id_ so that it does not shadow the id argument.
     */
    public override fun getProjectById(id: Long): Query<Training_project> = getProjectById(id) {
        id_: Long, name: String, is_temp_: Long, is_enabled: Long, is_locked: Long ->
        Training_project(
            id_,
            name,
            is_temp_,
            is_enabled,
            is_locked
        )
    }

    /**
     * Columns are read by position 0 to 4 in the order id, name, is_temp, is_enabled, is_locked,
     * so SELECT * must return them in that order. The !! assertions throw if a column comes back
     * NULL.
     */
    public override fun <T : Any> getProjectById(id: Long, mapper: (
        id: Long,
        name: String,
        is_temp: Long,
        is_enabled: Long,
        is_locked: Long,
    ) -> T): Query<T> = GetProjectByIdQuery(id) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!
        )
    }

    public override fun getTrainingImageListByName(name: String): Query<Training_project> =
            getTrainingImageListByName(name) {
            id: Long, name_: String, is_temp: Long, is_enabled: Long, is_locked: Long ->
        Training_project(
            id,
            name_,
            is_temp,
            is_enabled,
            is_locked
        )
    }

    public override fun <T : Any> getTrainingImageListByName(name: String, mapper: (
        id: Long,
        name: String,
        is_temp: Long,
        is_enabled: Long,
        is_locked: Long,
    ) -> T): Query<T> = GetTrainingImageListByNameQuery(name) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!
        )
    }

    public override fun getTrainingProjects(): Query<Training_project> = getTrainingProjects {
        id: Long, name: String, is_temp: Long, is_enabled: Long, is_locked: Long ->
        Training_project(
            id,
            name,
            is_temp,
            is_enabled,
            is_locked
        )
    }

    /**
     * Uses the plain Query constructor because this statement binds no arguments. The SQL runs
     * again on every execution.
     */
    public override fun <T : Any> getTrainingProjects(mapper: (
        id: Long,
        name: String,
        is_temp: Long,
        is_enabled: Long,
        is_locked: Long,
    ) -> T): Query<T> = Query(-2018657300, getTrainingProjects, driver, "Training.sq",
            "getTrainingProjects", "SELECT * FROM training_project") { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!
        )
    }

    public override fun updateTrainingProject(is_locked: Long, id: Long) {
        // Placeholders are bound from index 1, so is_locked fills the SET clause and id fills the
        // WHERE clause.
        driver.execute(-494414504, """UPDATE training_project SET is_locked=? WHERE id=?""", 2) {
            bindLong(1, is_locked)
            bindLong(2, id)
        }
        // All three lists are joined because changing is_locked can alter the rows that any of the
        // SELECTs returns. For example, an observer of getTrainingProjects gets a change callback
        // after a row is locked.
        notifyQueries(-494414504) { database.trainingQueries.getTrainingProjects +
                database.trainingQueries.getProjectById +
                database.trainingQueries.getTrainingImageListByName }
    }

    /**
     * Declared as an inner class so that execute can reach the driver. Each run binds the stored
     * id to the single placeholder.
     */
    private inner class GetProjectByIdQuery<out T : Any>(
        public val id: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(getProjectById, mapper) {
        public override fun execute(): SqlCursor = driver.executeQuery(-1198994669,
                """SELECT * FROM training_project WHERE id=?""", 1) {
            bindLong(1, id)
        }

        public override fun toString(): String = "Training.sq:getProjectById"
    }

    private inner class GetTrainingImageListByNameQuery<out T : Any>(
        public val name: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(getTrainingImageListByName, mapper) {
        /**
         * Returns every row whose name equals the argument, which may be no rows or several.
         */
        public override fun execute(): SqlCursor = driver.executeQuery(1219620297,
                """SELECT * FROM training_project WHERE name=?""", 1) {
            bindString(1, name)
        }

        public override fun toString(): String = "Training.sq:getTrainingImageListByName"
    }
}
