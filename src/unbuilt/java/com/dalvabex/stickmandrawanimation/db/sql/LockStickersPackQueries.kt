/*
 * Sticker pack lock queries. Every mapper column may be null here, unlike the other tables shown,
 * and is_locked is a String. The two insert calls take no arguments, and the update targets a row
 * by id.
 */
package com.dalvabex.stickmandrawanimation.db.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface LockStickersPackQueries : Transacter {
  public fun <T : Any> getLockStickersPack(mapper: (
    _id: Long?,
    is_locked: String?,
    boolean__is_locked: Long?
  ) -> T): Query<T>

  public fun getLockStickersPack(): Query<Lock_stickers_pack>

  public fun insertNewStickerPack7(): Unit

  public fun insertNewStickerPack8(): Unit

  public fun updateLockStickersPack(id: Long): Unit
}
