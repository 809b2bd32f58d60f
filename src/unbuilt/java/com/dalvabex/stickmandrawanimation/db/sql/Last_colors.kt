/*
 * One recent-color row pairing an id with a color held as a Long.
 */
package com.dalvabex.stickmandrawanimation.db.sql

public data class Last_colors(
  public val id: Long,
  public val color: Long
) {
  public override fun toString(): String = """
  |Last_colors [
  |  id: $id
  |  color: $color
  |]
  """.trimMargin()
}
