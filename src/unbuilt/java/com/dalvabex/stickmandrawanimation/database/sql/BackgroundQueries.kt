/*
 * Exposes background-row reads and two id-keyed writes, which can be grouped in one transaction.
 */
package com.dalvabex.stickmandrawanimation.database.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface BackgroundQueries : Transacter {
  /**
   * mapper receives each row's columns in this order and builds the result type.
   */
  fun <T : Any> getBackgrounds(mapper: (
    id: Long,
    backgrond_image: String,
    is_locked: Long,
    is_new: Long
  ) -> T): Query<T>

  fun getBackgrounds(): Query<Backgrounds>

  fun updateBackground(id: Long)

  fun deleteNewStateById(id: Long)
}
