/*
 * Contract for observing a list of Gif models and for applying an update to one by its integer id.
 */
package com.dalvabex.stickmandrawanimation.database.repository.lockgifs

import com.dalvabex.stickmandrawanimation.core.data.Gif
import kotlinx.coroutines.flow.Flow

interface LockGifsRepository {
    fun getLockGifsList(): Flow<List<Gif>>
    fun updateLockGifs(id: Int)
}
