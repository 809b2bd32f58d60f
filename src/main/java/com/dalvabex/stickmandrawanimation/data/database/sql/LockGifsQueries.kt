/*
 * Reads and unlocks rows of lock_gifs: updateLockGifs clears is_locked for one id, then notifies,
 * so an observed Query from getLockGifs re-runs.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class LockGifsQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column 0 is id and column 1 is is_locked, following SELECT order. A NULL in either column
   * makes the !! throw.
   */
  public fun <T : Any> getLockGifs(mapper: (id: Long, is_locked: Long) -> T): Query<T> =
      Query(1_088_159_047, arrayOf("lock_gifs"), driver, "LockGifs.sq", "getLockGifs",
      "SELECT lock_gifs.id, lock_gifs.is_locked FROM lock_gifs") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  }

  public fun getLockGifs(): Query<Lock_gifs> = getLockGifs { id, is_locked ->
    Lock_gifs(
      id,
      is_locked
    )
  }

  public fun updateLockGifs(id: Long): QueryResult<Long> {
    // Only ever sets is_locked to 0, never back to 1; an unknown id changes no rows.
    val result = driver.execute(-1_451_906_388, """UPDATE lock_gifs SET is_locked=0 WHERE id=?""", 1) {
          bindLong(0, id)
        }
    // Notifying after the update lets listeners of lock_gifs re-query and see the cleared flag.
    notifyQueries(-1_451_906_388) { emit ->
      emit("lock_gifs")
    }
    return result
  }
}
