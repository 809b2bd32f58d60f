/*
 * Holds one drawing-project row: size, frame rate, frame count and integer flags. training_project
 * is the only nullable column, so it may be null.
 */
package com.dalvabex.stickmandrawanimation.database.sql

data class Draw_project(
  val id: Long,
  val folder: String,
  val name: String,
  val fps: Long,
  val canvas_format: Double,
  val width: Long,
  val height: Long,
  val count_frame: Long,
  val unlimited_frames: Long,
  val training_project: String?,
  val is_created: Long,
  val is_mp4_format: Long,
  val is_watermark: Long
) {
  /**
   * A null training_project prints as the text null, because string templates render null that
   * way.
   */
  override fun toString(): String = """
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
  |  is_watermark: $is_watermark
  |]
  """.trimMargin()
}
