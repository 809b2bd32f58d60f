/*
 * Contract for watching stored sticker packs as a stream and updating a single pack by id.
 */
package com.dalvabex.stickmandrawanimation.data.database.repository.lockstickerspack

import com.dalvabex.stickmandrawanimation.data.core.data.StickerPack
import kotlinx.coroutines.flow.Flow

interface LockStickersPackRepository {
    fun getLockStickersPackList(): Flow<List<StickerPack>>

    fun updateLockStickersPack(id: Int)
}
