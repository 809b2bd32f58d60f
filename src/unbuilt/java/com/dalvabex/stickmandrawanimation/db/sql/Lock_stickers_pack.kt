/*
 * Holds one sticker-pack row; toString prints each column on its own indented line.
 */
package com.dalvabex.stickmandrawanimation.db.sql

public data class Lock_stickers_pack(
  public val id: Long,
  public val icon: String,
  public val is_locked: Long
) {
  override fun toString(): String = """
  |Lock_stickers_pack [
  |  id: $id
  |  icon: $icon
  |  is_locked: $is_locked
  |]
  """.trimMargin()
}
