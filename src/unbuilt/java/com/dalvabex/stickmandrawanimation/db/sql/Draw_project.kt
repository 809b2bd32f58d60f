/*
 * One stored project row. The flag columns unlimited_frames, is_created and is_mp4_format are
 * Long, training_project may be null, and canvas_format is a Double. The repository converts this
 * row to and from the project model through mapper functions, and toString lists every column on
 * its own line.
 */
package com.dalvabex.stickmandrawanimation.db.sql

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
  public val is_mp4_format: Long
) {
  public override fun toString(): String = """
  |Draw_project [
  |  id: $id
  |  folder: $folder
  |  name: $name
  |  fps: $fps
  |  canvas_format: $canvas_format
  |  width: $width
  |  height: $height
  |  count_frame: $count_frame
  |  unlimited_frames: $unlimited_frames
  |  training_project: $training_project
  |  is_created: $is_created
  |  is_mp4_format: $is_mp4_format
  |]
  """.trimMargin()
}
