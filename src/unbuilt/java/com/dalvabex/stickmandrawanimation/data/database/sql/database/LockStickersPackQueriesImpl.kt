/*
 * Reads the lock_stickers_pack table and clears a pack's lock by id, keeping live reads current.
 * getLockStickersPack registers in its listener list. updateLockStickersPack notifies only that
 * list after its UPDATE, so any read with a listener re-runs with the new is_locked value.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql.database

import com.dalvabex.stickmandrawanimation.data.database.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.data.database.sql.Lock_stickers_pack
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LockStickersPackQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LockStickersPackQueries {
  internal val getLockStickersPack: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Reads id, icon and is_locked by position 0, 1 and 2 from SELECT *, so the indices must follow
   * the table's column order. A NULL in any column throws at !!.
   */
  override fun <T : Any> getLockStickersPack(mapper: (id: Long, icon: String, is_locked: Long) ->
      T): Query<T> = Query(-1338321593, getLockStickersPack, driver, "LockStickersPack.sq",
      "getLockStickersPack", "SELECT * FROM lock_stickers_pack") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  override fun getLockStickersPack(): Query<Lock_stickers_pack> = getLockStickersPack { id,
      icon, is_locked ->
    Lock_stickers_pack(
      id,
      icon,
      is_locked
    )
  }

  /**
   * Sets is_locked to 0 for the given id. An id that matches nothing updates no row, yet the
   * listeners are still notified.
   */
  override fun updateLockStickersPack(id: Long) {
    driver.execute(1238170476, """UPDATE lock_stickers_pack SET is_locked=0 WHERE id=?""", 1) {
          bindLong(1, id)
        }
    notifyQueries(1238170476) { database.lockStickersPackQueries.getLockStickersPack }
  }
}
