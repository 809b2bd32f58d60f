/*
 * Holds one sticker-pack row: id, icon string and Long lock flag. toString lists all three.
 */
package com.dalvabex.stickmandrawanimation.database.sql

data class Lock_stickers_pack(
  val id: Long,
  val icon: String,
  val is_locked: Long
) {
  override fun toString(): String = """
  |Lock_stickers_pack [
  |  id: $id
  |  icon: $icon
  |  is_locked: $is_locked
  |]
  """.trimMargin()
}
