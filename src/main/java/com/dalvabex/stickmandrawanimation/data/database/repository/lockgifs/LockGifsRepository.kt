/*
 * Contract for watching the stored gif list as a stream and updating one gif by id.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.lockgifs

import com.dalvabex.stickmandrawanimation.data.core.data.Gif
import kotlinx.coroutines.flow.Flow

interface LockGifsRepository {
    fun getLockGifsList(): Flow<List<Gif>>

    fun updateLockGifs(id: Int)
}
