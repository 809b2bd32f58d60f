/*
 * Reads id and color rows as SQLDelight queries.
 */
package com.dalvabex.stickmandrawanimation.database.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface LastColorsQueries : Transacter {
  fun <T : Any> getLastColors(mapper: (id: Long, color: Long) -> T): Query<T>

  fun getLastColors(): Query<Last_colors>

  /**
   * Both parameters are Long, so swapping color and id still compiles.
   */
  fun updateLastColors(color: Long, id: Long)
}
