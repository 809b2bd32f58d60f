/*
 * Holds one background row, with its flags stored as Long integers.
 */
package com.dalvabex.stickmandrawanimation.database.sql

data class Backgrounds(
  val id: Long,
  val backgrond_image: String,
  val is_locked: Long,
  val is_new: Long
) {
  /**
   * trimMargin drops text through each bar, leaving two-space field indents.
   */
  override fun toString(): String = """
  |Backgrounds [
  |  id: $id
  |  backgrond_image: $backgrond_image
  |  is_locked: $is_locked
  |  is_new: $is_new
  |]
  """.trimMargin()
}
