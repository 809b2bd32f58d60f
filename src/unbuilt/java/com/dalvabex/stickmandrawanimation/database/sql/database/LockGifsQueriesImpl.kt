/*
 * Reads the lock_gifs table and sets one row's is_locked column to 0 by id. Reads return a Query
 * that maps each row through a caller lambda; the write runs one UPDATE, then notifies the
 * getLockGifs list so listening queries re-run.
 */
package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.LockGifsQueries
import com.dalvabex.stickmandrawanimation.database.sql.Lock_gifs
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
   * Reads column 0 as id and column 1 as isLocked by position; a null in either fails the !!
   * check.
   */
  public override fun <T : Any> getLockGifs(mapper: (id: Long, isLocked: Long) -> T): Query<T> =
      Query(-1434527665, getLockGifs, driver, "LockGifs.sq", "getLockGifs",
      "SELECT * FROM lock_gifs", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!
    )
  })

  public override fun getLockGifs(): Query<Lock_gifs> = getLockGifs { id, isLocked ->
    Lock_gifs(
      id,
      isLocked
    )
  }

  public override fun updateLockGifs(id: Long) {
    driver.execute(-1473998172, """UPDATE lock_gifs SET is_locked=0 WHERE id=?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(-1473998172, {database.lockGifsQueries.getLockGifs })
  }
}
