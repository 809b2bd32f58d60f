/*
 * One gif lock row: an id and its lock flag stored as a Long.
 */
package com.dalvabex.stickmandrawanimation.db.sql

public data class Lock_gifs(
  public val id: Long,
  public val is_locked: Long
) {
  public override fun toString(): String = """
  |Lock_gifs [
  |  id: $id
  |  is_locked: $is_locked
  |]
  """.trimMargin()
}
