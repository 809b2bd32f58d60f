/*
 * Declares a stream of lockable gifs and an update that takes one gif id.
 */
package com.dalvabex.stickmandrawanimation.db.lockgifs

import com.dalvabex.stickmandrawanimation.model.Gif
import kotlinx.coroutines.flow.Flow

interface LockGifsRepository {
    fun getLockGifsList(): Flow<List<Gif>>

    fun updateLockGifs(id: Int)
}
