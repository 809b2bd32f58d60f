/*
 * Reads and updates rows of the lessons table through the SqlDriver held by TransacterImpl. Reads
 * return Query objects that, when run, pass each cursor row column by column either to a caller's
 * mapper or into a Lessons value. The full-table read uses the library Query constructor, while
 * the name-filtered read uses a private inner Query subclass that binds the name each time it
 * runs. Each write runs an UPDATE with bound parameters, then calls notifyQueries with the
 * "lessons" key so listeners on that table learn it changed.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

class LessonsQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Cursor columns are read by position 0 to 11 in the SELECT's column order, so the mapper's
   * parameters must keep that order; every value is force-unwrapped, so a NULL in any column
   * throws NullPointerException when its row is mapped.
   */
  fun <T : Any> getLessons(mapper: (
    id: Long,
    name: String,
    count_frame: Long,
    complication: Long,
    is_locked: Long,
    is_completed: Long,
    lesson_type: Long,
    is_available: Long,
    is_new: Long,
    level: Long,
    module: Long,
    is_repeat_locked: Long
  ) -> T): Query<T> = Query(-1390282643, arrayOf("lessons"), driver, "Lessons.sq", "getLessons", "SELECT lessons.id, lessons.name, lessons.count_frame, lessons.complication, lessons.is_locked, lessons.is_completed, lessons.lesson_type, lessons.is_available, lessons.is_new, lessons.level, lessons.module, lessons.is_repeat_locked FROM lessons") { cursor ->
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
   * Builds Lessons rows by handing the generic overload a mapper that forwards all twelve values
   * unchanged.
   */
  fun getLessons(): Query<Lessons> = getLessons { id, name, count_frame, complication, is_locked,
      is_completed, lesson_type, is_available, is_new, level, module, is_repeat_locked ->
    Lessons(
      id,
      name,
      count_frame,
      complication,
      is_locked,
      is_completed,
      lesson_type,
      is_available,
      is_new,
      level,
      module,
      is_repeat_locked
    )
  }

  /**
   * Maps rows the same way as getLessons, but the filter is name=?, so every row sharing that name
   * is returned and an unknown name gives no rows.
   */
  fun <T : Any> getLessonImageListByName(name: String, mapper: (
    id: Long,
    name: String,
    count_frame: Long,
    complication: Long,
    is_locked: Long,
    is_completed: Long,
    lesson_type: Long,
    is_available: Long,
    is_new: Long,
    level: Long,
    module: Long,
    is_repeat_locked: Long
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
   * The second lambda value is called name_ so it does not shadow the name parameter used as the
   * filter.
   */
  fun getLessonImageListByName(name: String): Query<Lessons> =
      getLessonImageListByName(name) { id, name_, count_frame, complication, is_locked, is_completed,
      lesson_type, is_available, is_new, level, module, is_repeat_locked ->
    Lessons(
      id,
      name_,
      count_frame,
      complication,
      is_locked,
      is_completed,
      lesson_type,
      is_available,
      is_new,
      level,
      module,
      is_repeat_locked
    )
  }

  /**
   * Sets is_locked to 0 on every row with that name, then notifies "lessons" listeners; a name
   * that matches nothing still triggers the notification.
   */
  fun unlockLesson(name: String): QueryResult<Long> = driver.execute(2102050308, """
      |UPDATE lessons SET is_locked=0 WHERE name=?
      """.trimMargin(), 1) {
    bindString(0, name)
  }.also { notifyQueries(2102050308) { emit -> emit("lessons") } }

  /**
   * Writing 1 again to an already completed lesson leaves it unchanged, so repeated calls are
   * harmless apart from the extra notification.
   */
  fun setLessonComplete(name: String): QueryResult<Long> = driver.execute(-670697429, """
      |UPDATE lessons SET is_completed=1 WHERE name=?
      """.trimMargin(), 1) {
    bindString(0, name)
  }.also { notifyQueries(-670697429) { emit -> emit("lessons") } }

  fun setAvailable(name: String): QueryResult<Long> = driver.execute(107709679, """
      |UPDATE lessons SET is_available=1 WHERE name=?
      """.trimMargin(), 1) {
    bindString(0, name)
  }.also { notifyQueries(107709679) { emit -> emit("lessons") } }

  /**
   * Unlike the other updates, this one selects rows by id rather than by name.
   */
  fun setNotNew(id: Long): QueryResult<Long> = driver.execute(776853863, """
      |UPDATE lessons SET is_new=0 WHERE id=?
      """.trimMargin(), 1) {
    bindLong(0, id)
  }.also { notifyQueries(776853863) { emit -> emit("lessons") } }

  fun setIsRepeatLocked(is_repeat_locked: Long, name: String): QueryResult<Long> =
      driver.execute(-711930775, """
      |UPDATE lessons SET is_repeat_locked=? WHERE name=?
      """.trimMargin(), 2) {
    // Bind indexes are zero-based and follow the order of the ? marks: index 0 is the new flag
    // value and index 1 is the name.
    bindLong(0, is_repeat_locked)
    bindString(1, name)
  }.also { notifyQueries(-711930775) { emit -> emit("lessons") } }

  private inner class GetLessonImageListByNameQuery<out T : Any>(
    val name: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(mapper) {
    /**
     * Listeners are keyed by table name, matching the "lessons" key that every update passes to
     * notifyQueries, which is how writes reach this query.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("lessons", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("lessons", listener = listener)
    }

    /**
     * Each execution runs the SQL afresh and binds the stored name, so the results reflect the
     * table at that moment.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2075383851, """
    |SELECT lessons.id, lessons.name, lessons.count_frame, lessons.complication, lessons.is_locked, lessons.is_completed, lessons.lesson_type, lessons.is_available, lessons.is_new, lessons.level, lessons.module, lessons.is_repeat_locked FROM lessons WHERE name=?
    """.trimMargin(), mapper, 1) {
      bindString(0, name)
    }

    /**
     * Labels the query by its source file and query name.
     */
    override fun toString(): String = "Lessons.sq:getLessonImageListByName"
  }
}
