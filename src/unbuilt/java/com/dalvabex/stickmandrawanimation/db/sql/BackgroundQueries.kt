/*
 * Background table queries: read rows as Backgrounds or through a mapper taking the four columns,
 * plus two updates selected by id.
 */
package com.dalvabex.stickmandrawanimation.db.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface BackgroundQueries : Transacter {
  public fun <T : Any> getBackgrounds(mapper: (
    id: Long,
    backgrond_image: String,
    is_locked: Long,
    is_new: Long
  ) -> T): Query<T>

  public fun getBackgrounds(): Query<Backgrounds>

  public fun deleteNewStateById(id: Long): Unit

  public fun updateBackground(id: Long): Unit
}
