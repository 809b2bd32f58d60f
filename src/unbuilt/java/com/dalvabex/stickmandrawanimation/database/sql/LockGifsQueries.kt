/*
 * Reads GIF lock rows, either through a caller's mapper or as Lock_gifs, and issues an update
 * keyed by id.
 */
package com.dalvabex.stickmandrawanimation.database.sql

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface LockGifsQueries : Transacter {
  fun <T : Any> getLockGifs(mapper: (id: Long, is_locked: Long) -> T): Query<T>

  fun getLockGifs(): Query<Lock_gifs>

  fun updateLockGifs(id: Long)
}
