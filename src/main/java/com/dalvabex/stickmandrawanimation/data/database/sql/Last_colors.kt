package com.dalvabex.stickmandrawanimation.data.database.sql

/**
 * color holds an ARGB color int widened to Long. id is the color's position in the list.
 */
public data class Last_colors(
  public val id: Long,
  public val color: Long,
)
