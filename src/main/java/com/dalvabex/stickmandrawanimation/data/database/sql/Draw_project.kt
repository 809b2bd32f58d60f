/*
 * Immutable row holder for a drawing project: folder, name, fps, canvas size and frame counts,
 * plus several is_-prefixed values stored as Long; training_project is the only field that may be
 * null.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

public data class Draw_project(
  public val id: Long,
  public val folder: String,
  public val name: String,
  public val fps: Long,
  public val canvas_format: Double,
  public val width: Long,
  public val height: Long,
  public val count_frame: Long,
  public val unlimited_frames: Long,
  public val training_project: String?,
  public val is_created: Long,
  public val is_mp4_format: Long,
  public val is_watermark: Long,
  public val is_ai_lesson: Long,
  public val is_disable_generation: Long,
  public val lesson_type: Long,
  public val count_draw_project: Long,
  public val is_old: Long,
  public val is_completed_as_lesson: Long,
)
