/*
 * Reads and changes rows of the lock_stickers_pack table through a SqlDriver. The select builds a
 * Query that maps each cursor row to a type the caller picks, and its listeners are kept in the
 * getLockStickersPack list. Each write runs its statement first, then calls notifyQueries so every
 * query in that list tells its listeners to re-read.
 */
package com.dalvabex.stickmandrawanimation.shared.db.sql.shared

import com.dalvabex.stickmandrawanimation.db.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.db.sql.Lock_stickers_pack
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LockStickersPackQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LockStickersPackQueries {
  /**
   * Shared listener list: the select hands it to Query, and each write reaches it through database
   * to signal a change.
   */
  internal val getLockStickersPack: MutableList<Query<*>> = copyOnWriteList()

  public override fun getLockStickersPack(): Query<Lock_stickers_pack> =
      getLockStickersPack { id, icon, is_locked ->
    Lock_stickers_pack(
      id,
      icon,
      is_locked
    )
  }

  public override fun <T : Any> getLockStickersPack(mapper: (
    id: Long,
    icon: String,
    is_locked: Long
  ) -> T): Query<T> = Query(-1910681774, getLockStickersPack, driver, "LockStickersPack.sq", "getLockStickersPack", "SELECT * FROM lock_stickers_pack", { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  })

  public override fun insertNewStickerPack7() {
    // Inserts a fixed unlocked row with id 6; the trailing 0 tells the driver no parameters are
    // bound.
    driver.execute(815146058, """INSERT INTO "lock_stickers_pack" VALUES (6, "sticker_pack7_icon", 0)""", 0)
    notifyQueries(815146058, { database.lockStickersPackQueries.getLockStickersPack })
  }

  public override fun insertNewStickerPack8() {
    driver.execute(815146059, """INSERT INTO "lock_stickers_pack" VALUES (7, "sticker_pack8_icon", 0)""", 0)
    notifyQueries(815146059, { database.lockStickersPackQueries.getLockStickersPack })
  }

  public override fun updateLockStickersPack(id: Long) {
    // The id binds to the single ? at index 1; if no row matches, nothing changes, yet listeners
    // are still notified.
    driver.execute(1076183425, """UPDATE lock_stickers_pack SET is_locked=0 WHERE id=?""", 1) {
      bindLong(1, id)
    }
    notifyQueries(1076183425, { database.lockStickersPackQueries.getLockStickersPack })
  }
}
