package com.dalvabex.stickmandrawanimation.data.database.sql

/**
 * Flags such as is_locked, is_completed, is_available, is_new and is_repeat_locked are kept as
 * Long, 0 or 1.
 */
public data class Lessons(
  public val id: Long,
  public val name: String,
  public val count_frame: Long,
  public val complication: Long,
  public val is_locked: Long,
  public val is_completed: Long,
  public val lesson_type: Long,
  public val is_available: Long,
  public val is_new: Long,
  public val level: Long,
  public val module: Long,
  public val is_repeat_locked: Long,
)
