/*
 * Holds one lock_stickers_pack row, which the default mapper in getLockStickersPack builds from
 * id, icon and is_locked.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

public data class Lock_stickers_pack(
  public val id: Long,
  public val icon: String,
  public val is_locked: Long,
)
