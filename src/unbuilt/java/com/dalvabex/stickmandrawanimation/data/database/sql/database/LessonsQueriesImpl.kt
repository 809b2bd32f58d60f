/*
 * Reads and updates rows of the lessons table through a SqlDriver, and keeps live queries up to
 * date when rows change. Each of the two reads comes in two forms: a mapper form that turns a
 * cursor row into any type, and a form that builds Lessons. Both forms register in a listener list
 * held in a field. Each update runs one SQL statement and then calls notifyQueries with both
 * lesson lists. Any lessons query with a listener then re-runs, whether or not a row matched.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import com.dalvabex.stickmandrawanimation.data.database.sql.Lessons
import com.dalvabex.stickmandrawanimation.data.database.sql.LessonsQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LessonsQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LessonsQueries {
  /**
   * Listener registry for the name-filtered query, and every update in this class passes it to
   * notifyQueries. A Query adds itself here when its first listener is attached. copyOnWriteList
   * lets the list be iterated while listeners come and go.
   */
  internal val getLessonImageListByName: MutableList<Query<*>> = copyOnWriteList()

  internal val getLessons: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads columns by position 0 to 11 from SELECT *, so these indices must follow the lessons
   * table's column order. Each !! turns a NULL in any column into a NullPointerException before
   * mapper runs.
   */
  override fun <T : Any> getLessonImageListByName(name: String, mapper: (
    id: Long,
    name: String,
    is_locked: Long,
    is_available: Long,
    is_new: Long,
    position: Long,
    photo: Long,
    is_repeat_locked: Long,
    is_repeat_available: Long,
    is_repeat_completed: Long,
    is_repeat_completed_once: Long,
    is_completed: Long
  ) -> T): Query<T> = GetLessonImageListByNameQuery(name) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!
    )
  }

  /**
   * Passes every column to the Lessons constructor in the same order that the mapper receives
   * them.
   */
  override fun getLessonImageListByName(name: String): Query<Lessons> = getLessonImageListByName(name)
      { id, name_, is_locked, is_available, is_new, position, photo, is_repeat_locked,
          is_repeat_available, is_repeat_completed, is_repeat_completed_once, is_completed ->
    Lessons(
      id,
      name_,
      is_locked,
      is_available,
      is_new,
      position,
      photo,
      is_repeat_locked,
      is_repeat_available,
      is_repeat_completed,
      is_repeat_completed_once,
      is_completed
    )
  }

  /**
   * Uses the same positional mapping as the name-filtered form, but over every row. The Query is
   * built with the getLessons list, so the updates below reach its listeners.
   */
  override fun <T : Any> getLessons(mapper: (
    id: Long,
    name: String,
    is_locked: Long,
    is_available: Long,
    is_new: Long,
    position: Long,
    photo: Long,
    is_repeat_locked: Long,
    is_repeat_available: Long,
    is_repeat_completed: Long,
    is_repeat_completed_once: Long,
    is_completed: Long
  ) -> T): Query<T> = Query(-1390282643, getLessons, driver, "Lessons.sq", "getLessons", "SELECT * FROM lessons") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getLong(7)!!,
      cursor.getLong(8)!!,
      cursor.getLong(9)!!,
      cursor.getLong(10)!!,
      cursor.getLong(11)!!
    )
  }

  override fun getLessons(): Query<Lessons> = getLessons { id, name, is_locked, is_available,
      is_new, position, photo, is_repeat_locked, is_repeat_available, is_repeat_completed,
      is_repeat_completed_once, is_completed ->
    Lessons(
      id,
      name,
      is_locked,
      is_available,
      is_new,
      position,
      photo,
      is_repeat_locked,
      is_repeat_available,
      is_repeat_completed,
      is_repeat_completed_once,
      is_completed
    )
  }

  /**
   * Sets is_locked to 0 for every row whose name matches. If no row matches, nothing changes, but
   * both lesson lists are still notified. Inside a transaction, TransacterImpl holds the
   * notification until commit.
   */
  override fun unlockLesson(name: String) {
    driver.execute(2102050308, """UPDATE lessons SET is_locked=0 WHERE name=?""", 1) {
          bindString(1, name)
        }
    notifyQueries(2102050308) { database.lessonsQueries.getLessonImageListByName + database.lessonsQueries.getLessons }
  }

  /**
   * Sets is_available to 1 for matching names. It notifies the same two lists as the other
   * updates.
   */
  override fun setAvailable(name: String) {
    driver.execute(107709679, """UPDATE lessons SET is_available=1 WHERE name=?""", 1) {
          bindString(1, name)
        }
    notifyQueries(107709679) { database.lessonsQueries.getLessonImageListByName + database.lessonsQueries.getLessons }
  }

  override fun setLessonComplete(name: String) {
    driver.execute(-670697429, """UPDATE lessons SET is_completed=1 WHERE name=?""", 1) {
          bindString(1, name)
        }
    notifyQueries(-670697429) { database.lessonsQueries.getLessonImageListByName + database.lessonsQueries.getLessons }
  }

  /**
   * Binds the new value to parameter 1 and the name to parameter 2, matching the order of the
   * placeholders in the SQL.
   */
  override fun setIsRepeatLocked(is_repeat_locked: Long, name: String) {
    driver.execute(-711930775, """UPDATE lessons SET is_repeat_locked=? WHERE name=?""", 2) {
          bindLong(1, is_repeat_locked)
          bindString(2, name)
        }
    notifyQueries(-711930775) { database.lessonsQueries.getLessonImageListByName + database.lessonsQueries.getLessons }
  }

  /**
   * Unlike the other updates, this one matches on id rather than name.
   */
  override fun setNotNew(id: Long) {
    driver.execute(776853863, """UPDATE lessons SET is_new=0 WHERE id=?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(776853863) { database.lessonsQueries.getLessonImageListByName + database.lessonsQueries.getLessons }
  }

  /**
   * Needs its own Query subclass because its SQL takes a name. execute binds the stored name on
   * each run, so a re-query after a notification fetches rows for that same name.
   */
  private inner class GetLessonImageListByNameQuery<out T : Any>(
    val name: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getLessonImageListByName, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-2075383851, """SELECT * FROM lessons WHERE name=?""", 1) {
          bindString(1, name)
        }

    override fun toString(): String = "Lessons.sq:getLessonImageListByName"
  }
}
