/*
 * Reads and updates rows of the training_project table through a SqlDriver and turns each result
 * row into a caller-chosen value, by default a Training_project. Each of the three read queries
 * has its own listener list, and each Query object registers in its list. The two update methods
 * run an UPDATE, then call notifyQueries with all three lists so that live queries re-run. The
 * read queries have no state of their own; execute() binds the stored argument again on each run.
 */
package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.TrainingQueries
import com.dalvabex.stickmandrawanimation.database.sql.Training_project
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TrainingQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), TrainingQueries {
  /**
   * Listener list for every GetProjectByIdQuery; the update methods below pass it to
   * notifyQueries.
   */
  internal val getProjectById: MutableList<Query<*>> = copyOnWriteList()

  internal val getTrainingImageListByName: MutableList<Query<*>> = copyOnWriteList()

  internal val getTrainingProjects: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Uses a mapper that builds a Training_project from the eight columns in the order they are
   * read.
   */
  override fun getProjectById(id: Long): Query<Training_project> = getProjectById(id) { id_, name,
      is_open, is_completed, is_locked, stage_number, reward_in_stars, amount_of_images ->
    Training_project(id_, name, is_open, is_completed, is_locked, stage_number, reward_in_stars,
        amount_of_images)
  }

  /**
   * The mapper reads columns by position 0 to 7, so it depends on the column order of SELECT *.
   * Any NULL column makes `!!` throw while the row is mapped.
   */
  override fun <T : Any> getProjectById(id: Long, mapper: (
    id: Long,
    name: String,
    is_open: Long,
    is_completed: Long,
    is_locked: Long,
    stage_number: Long,
    reward_in_stars: Long,
    amount_of_images: Long
  ) -> T): Query<T> = GetProjectByIdQuery(id) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Uses the same eight-column Training_project mapping as getProjectById.
   */
  override fun getTrainingImageListByName(name: String): Query<Training_project> =
      getTrainingImageListByName(name) { id, name_, is_open, is_completed, is_locked,
      stage_number, reward_in_stars, amount_of_images ->
    Training_project(id, name_, is_open, is_completed, is_locked, stage_number, reward_in_stars,
        amount_of_images)
  }

  override fun <T : Any> getTrainingImageListByName(name: String, mapper: (
    id: Long,
    name_: String,
    is_open: Long,
    is_completed: Long,
    is_locked: Long,
    stage_number: Long,
    reward_in_stars: Long,
    amount_of_images: Long
  ) -> T): Query<T> = GetTrainingImageListByNameQuery(name) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Returns every row, each mapped to a Training_project.
   */
  override fun getTrainingProjects(): Query<Training_project> = getTrainingProjects { id,
      name, is_open, is_completed, is_locked, stage_number, reward_in_stars, amount_of_images ->
    Training_project(id, name, is_open, is_completed, is_locked, stage_number, reward_in_stars,
        amount_of_images)
  }

  /**
   * Has no bind arguments, so a plain Query with fixed SQL is enough. The numeric identifier keys
   * the statement in the driver.
   */
  override fun <T : Any> getTrainingProjects(mapper: (
    id: Long,
    name: String,
    is_open: Long,
    is_completed: Long,
    is_locked: Long,
    stage_number: Long,
    reward_in_stars: Long,
    amount_of_images: Long
  ) -> T): Query<T> = Query(1_777_490_409, getTrainingProjects, driver, "Training.sq",
      "getTrainingProjects", "SELECT * FROM training_project") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!
    )
  }

  /**
   * Every row with a matching name is set to completed. If no row matches, nothing changes, but
   * all three query lists are still notified.
   */
  override fun setCompletedProject(name: String): Unit {
    driver.execute(1_816_933_839,
        """UPDATE training_project SET is_completed=1 WHERE name=?""", 1) {
      bindString(1, name)
    }
    // All three lists are notified because a changed is_completed can appear in the results of any
    // of the reads.
    notifyQueries(1_816_933_839, {database.trainingQueries.getProjectById +
        database.trainingQueries.getTrainingImageListByName +
        database.trainingQueries.getTrainingProjects})
  }

  /**
   * Sets is_locked to 0 for the row with this id. A missing id updates nothing but still notifies
   * listeners.
   */
  override fun unlockTrainingProject(id: Long): Unit {
    driver.execute(-1_840_636_870, """UPDATE training_project SET is_locked=0 WHERE id=?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(-1_840_636_870, {database.trainingQueries.getProjectById +
        database.trainingQueries.getTrainingImageListByName +
        database.trainingQueries.getTrainingProjects})
  }

  /**
   * Inner class, so execute() can reach the outer driver. Passing getProjectById to the superclass
   * puts this query under the lists that the update methods notify.
   */
  private inner class GetProjectByIdQuery<out T : Any>(
    val id: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getProjectById, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-894_524_682,
        """SELECT * FROM training_project WHERE id=?""", 1) {
      bindLong(1, id)
    }

    override fun toString(): String = "Training.sq:getProjectById"
  }

  /**
   * WHERE name=? can return more than one row, because none of the statements shown requires names
   * to be unique.
   */
  private inner class GetTrainingImageListByNameQuery<out T : Any>(
    val name: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getTrainingImageListByName, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-738_457_300,
        """SELECT * FROM training_project WHERE name=?""", 1) {
      bindString(1, name)
    }

    override fun toString(): String = "Training.sq:getTrainingImageListByName"
  }
}
