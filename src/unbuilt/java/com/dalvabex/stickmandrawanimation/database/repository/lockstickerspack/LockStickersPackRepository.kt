/*
 * Contract for observing a list of StickerPack models and for applying an update to one pack by
 * its integer id.
 */
package com.dalvabex.stickmandrawanimation.database.repository.lockstickerspack

import com.dalvabex.stickmandrawanimation.core.data.StickerPack
import kotlinx.coroutines.flow.Flow

interface LockStickersPackRepository {
    fun getLockStickersPackList(): Flow<List<StickerPack>>
    fun updateLockStickersPack(id: Int)
}
