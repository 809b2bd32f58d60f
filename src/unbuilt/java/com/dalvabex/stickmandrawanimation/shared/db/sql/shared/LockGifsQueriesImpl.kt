/*
 * Handles the lock_gifs table. A select maps each row's id and is_locked values, and an update
 * sets is_locked to 0 for one id. After each update, notifyQueries receives the getLockGifs list,
 * reached through database, so the listening queries re-run.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.db.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.db.sql.Lock_gifs
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LockGifsQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LockGifsQueries {
  internal val getLockGifs: MutableList<Query<*>> = copyOnWriteList()

  override fun getLockGifs(): Query<Lock_gifs> = getLockGifs { id, is_locked ->
    Lock_gifs(
        id,
        is_locked
    )
  }

  /**
   * The select uses *, so the mapper relies on id being column 0 and is_locked being column 1.
   */
  override fun <T : Any> getLockGifs(mapper: (id: Long, is_locked: Long) -> T) : Query<T> = Query(
      -246289070, getLockGifs, driver, "LockGifs.sq", "getLockGifs", "SELECT * FROM lock_gifs") {
      cursor -> 
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  override fun updateLockGifs(id: Long) {
    // No statement in this class sets is_locked back to 1, so an unlock made here stays in place.
    driver.execute(-1778468159, """UPDATE lock_gifs SET is_locked=0 WHERE id=?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(-1778468159, { database.lockGifsQueries.getLockGifs })
  }
}
