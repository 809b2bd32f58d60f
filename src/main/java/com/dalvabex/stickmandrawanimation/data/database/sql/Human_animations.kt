package com.dalvabex.stickmandrawanimation.data.database.sql

/**
 * is_locked is a Long because SQLite has no boolean column type. unlockHumanAnimation sets it to 0
 * for every row with this name.
 */
public data class Human_animations(
  public val id: Long,
  public val name: String,
  public val is_locked: Long,
)
