/*
 * Recent color queries: read id and color pairs, directly or via a mapper, and store a color under
 * a given id.
 */
package com.dalvabex.stickmandrawanimation.db.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface LastColorsQueries : Transacter {
  public fun <T : Any> getLastColors(mapper: (id: Long, color: Long) -> T): Query<T>

  public fun getLastColors(): Query<Last_colors>

  public fun updateLastColors(color: Long, id: Long): Unit
}
