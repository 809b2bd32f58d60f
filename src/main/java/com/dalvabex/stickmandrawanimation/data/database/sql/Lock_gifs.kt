/*
 * Holds one lock_gifs row: an id and its is_locked flag, stored as a Long.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

public data class Lock_gifs(
  public val id: Long,
  public val is_locked: Long,
)
