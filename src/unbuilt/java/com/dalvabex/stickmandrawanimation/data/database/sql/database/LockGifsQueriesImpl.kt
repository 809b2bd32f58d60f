/*
 * Reads the lock_gifs table and clears a gif's lock by id, keeping live reads current. getLockGifs
 * registers in the getLockGifs listener list. updateLockGifs notifies only that list after its
 * UPDATE, so any read with a listener re-runs.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import com.dalvabex.stickmandrawanimation.data.database.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.Lock_gifs
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LockGifsQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LockGifsQueries {
  internal val getLockGifs: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Column 0 is read as id and column 1 as is_locked. A NULL in either throws at !! before mapper
   * runs.
   */
  override fun <T : Any> getLockGifs(mapper: (id: Long, is_locked: Long) -> T): Query<T> = Query(1088159047, getLockGifs, driver, "LockGifs.sq", "getLockGifs", "SELECT * FROM lock_gifs") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  override fun getLockGifs(): Query<Lock_gifs> = getLockGifs { id, is_locked ->
    Lock_gifs(
      id,
      is_locked
    )
  }

  /**
   * Sets is_locked to 0 for the given id. An unknown id changes no row, but listeners are still
   * notified.
   */
  override fun updateLockGifs(id: Long) {
    driver.execute(-1451906388, """UPDATE lock_gifs SET is_locked=0 WHERE id=?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(-1451906388) { database.lockGifsQueries.getLockGifs }
  }
}
