/*
 * Gif lock queries: read id and is_locked pairs as Lock_gifs or via a mapper, and update one row
 * by id.
 */
package com.dalvabex.stickmandrawanimation.db.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface LockGifsQueries : Transacter {
  public fun <T : Any> getLockGifs(mapper: (id: Long, is_locked: Long) -> T): Query<T>

  public fun getLockGifs(): Query<Lock_gifs>

  public fun updateLockGifs(id: Long): Unit
}
