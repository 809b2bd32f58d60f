/*
 * Reads sticker-pack rows and issues an id-keyed update.
 */
package com.dalvabex.stickmandrawanimation.database.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface LockStickersPackQueries : Transacter {
  /**
   * The mapper's argument order matches the column order: id, icon, is_locked.
   */
  fun <T : Any> getLockStickersPack(mapper: (
    id: Long,
    icon: String,
    is_locked: Long
  ) -> T): Query<T>

  fun getLockStickersPack(): Query<Lock_stickers_pack>

  fun updateLockStickersPack(id: Long)
}
