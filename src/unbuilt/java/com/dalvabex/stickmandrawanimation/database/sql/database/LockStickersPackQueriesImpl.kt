/*
 * Reads every row of lock_stickers_pack and unlocks one pack by id. The select either builds
 * Lock_stickers_pack objects or passes each row's columns to a caller mapper. The update runs on
 * the driver and then notifies the listeners stored in the shared getLockStickersPack list, so any
 * observed select runs again.
 */
package com.dalvabex.stickmandrawanimation.database.sql.database

import com.dalvabex.stickmandrawanimation.database.sql.LockStickersPackQueries
import com.dalvabex.stickmandrawanimation.database.sql.Lock_stickers_pack
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class LockStickersPackQueriesImpl(
  private val database: StickmanDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LockStickersPackQueries {
  /**
   * Holds the listeners of live select queries; updateLockStickersPack notifies this list after
   * each write.
   */
  internal val getLockStickersPack: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Default mapping passes the three columns straight into Lock_stickers_pack.
   */
  public override fun getLockStickersPack(): Query<Lock_stickers_pack> =
      getLockStickersPack { id, icon, isLocked ->
    Lock_stickers_pack(
      id,
      icon,
      isLocked
    )
  }

  public override fun <T : Any> getLockStickersPack(mapper: (
    id: Long,
    icon: String,
    isLocked: Long
  ) -> T): Query<T> = Query(
    1_813_422_159,
    getLockStickersPack,
    driver,
    "LockStickersPack.sq",
    "getLockStickersPack",
    "SELECT * FROM lock_stickers_pack"
  ) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!
    )
  }

  /**
   * Sets is_locked to 0 for the matching id; an unknown id updates nothing, but listeners are
   * still notified.
   */
  public override fun updateLockStickersPack(id: Long) {
    driver.execute(
      -1_738_738_844,
      """UPDATE lock_stickers_pack SET is_locked=0 WHERE id=?""",
      1
    ) {
      bindLong(1, id)
    }
    // Notification runs only after the write, so re-run queries see the new flag.
    notifyQueries(-1_738_738_844, { database.lockStickersPackQueries.getLockStickersPack })
  }
}
