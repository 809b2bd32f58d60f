/*
 * Holds one training-project row as immutable values; equality compares all five columns, and
 * toString prints each column on its own indented line.
 */
package com.dalvabex.stickmandrawanimation.db.sql

public data class Training_project(
  public val id: Long,
  public val name: String,
  public val count_frame: Long,
  public val complication: Long,
  public val is_locked: Long
) {
  override fun toString(): String = """
  |Training_project [
  |  id: $id
  |  name: $name
  |  count_frame: $count_frame
  |  complication: $complication
  |  is_locked: $is_locked
  |]
  """.trimMargin()
}
