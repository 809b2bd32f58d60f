/*
 * Reads and unlocks rows of the lock_stickers_pack table through a SqlDriver. Reads return a Query
 * that maps each cursor row through a caller-supplied mapper, or into Lock_stickers_pack by
 * default. The update sets is_locked to 0 for one id, then notifies listeners of that table so
 * live getLockStickersPack queries re-run.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class LockStickersPackQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 2 in SELECT order, and each !! throws if the stored value is
   * null.
   */
  public fun <T : Any> getLockStickersPack(mapper: (
    id: Long,
    icon: String,
    is_locked: Long,
  ) -> T): Query<T> = Query(-1338321593, arrayOf("lock_stickers_pack"), driver,
      "LockStickersPack.sq", "getLockStickersPack", "SELECT lock_stickers_pack.id, lock_stickers_pack.icon, lock_stickers_pack.is_locked FROM lock_stickers_pack") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  public fun getLockStickersPack(): Query<Lock_stickers_pack> = getLockStickersPack { id, icon,
      is_locked ->
    Lock_stickers_pack(
      id,
      icon,
      is_locked
    )
  }

  public fun updateLockStickersPack(id: Long): QueryResult<Long> {
    val result = driver.execute(1238170476, """UPDATE lock_stickers_pack SET is_locked=0 WHERE id=?""", 1) {
          bindLong(0, id)
        }
    // This runs even when no row matches the id.
    notifyQueries(1238170476) { emit ->
      emit("lock_stickers_pack")
    }
    return result
  }
}
