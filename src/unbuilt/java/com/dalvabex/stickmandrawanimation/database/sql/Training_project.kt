/*
 * Holds one training row: name, frame count, a complication value and four Long flags for lock,
 * new-lesson and completion state.
 */
package com.dalvabex.stickmandrawanimation.database.sql

data class Training_project(
  val id: Long,
  val name: String,
  val count_frame: Long,
  val complication: Long,
  val is_locked: Long,
  val is_lock_new_lesson: Long,
  val is_need_unlock_new_lesson: Long,
  val is_completed: Long
) {
  /**
   * Flags print as their raw Long values, not as true or false.
   */
  override fun toString(): String = """
  |Training_project [
  |  id: $id
  |  name: $name
  |  count_frame: $count_frame
  |  complication: $complication
  |  is_locked: $is_locked
  |  is_lock_new_lesson: $is_lock_new_lesson
  |  is_need_unlock_new_lesson: $is_need_unlock_new_lesson
  |  is_completed: $is_completed
  |]
  """.trimMargin()
}
