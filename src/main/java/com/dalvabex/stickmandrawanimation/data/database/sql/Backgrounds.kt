/*
 * Immutable row of backgrounds, as built by BackgroundQueries.getBackgrounds.
 */
package com.dalvabex.stickmandrawanimation.data.database.sql

public data class Backgrounds(
  public val id: Long,
  public val backgrond_image: String,
  public val is_locked: Long,
  public val is_new: Long,
)
