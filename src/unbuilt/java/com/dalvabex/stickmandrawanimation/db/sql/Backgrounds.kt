/*
 * One backgrounds row, where is_locked and is_new are flags kept as Long, and toString prints each
 * column on its own line.
 */
package com.dalvabex.stickmandrawanimation.db.sql

public data class Backgrounds(
  public val id: Long,
  public val backgrond_image: String,
  public val is_locked: Long,
  public val is_new: Long
) {
  public override fun toString(): String = """
  |Backgrounds [
  |  id: $id
  |  backgrond_image: $backgrond_image
  |  is_locked: $is_locked
  |  is_new: $is_new
  |]
  """.trimMargin()
}
