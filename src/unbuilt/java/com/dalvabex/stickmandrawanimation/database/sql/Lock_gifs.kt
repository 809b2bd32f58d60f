/*
 * Holds one GIF lock row: an id and its Long lock flag.
 */
package com.dalvabex.stickmandrawanimation.database.sql

data class Lock_gifs(
  val id: Long,
  val is_locked: Long
) {
  override fun toString(): String = """
  |Lock_gifs [
  |  id: $id
  |  is_locked: $is_locked
  |]
  """.trimMargin()
}
