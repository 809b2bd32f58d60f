/*
 * Holds one stored color row, with color kept as a Long integer.
 */
package com.dalvabex.stickmandrawanimation.database.sql

data class Last_colors(
  val id: Long,
  val color: Long
) {
  override fun toString(): String = """
  |Last_colors [
  |  id: $id
  |  color: $color
  |]
  """.trimMargin()
}
